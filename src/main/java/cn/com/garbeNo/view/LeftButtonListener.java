/*
 * ActionDialog's fallback when no left-button listener is given; a click closes the dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class LeftButtonListener
  implements View.OnClickListener
{
  final ActionDialog dialog;
  
  LeftButtonListener(ActionDialog paramActionDialog)
  {
    this.dialog = paramActionDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
