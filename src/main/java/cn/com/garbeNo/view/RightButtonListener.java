/*
 * ActionDialog's fallback when no right-button listener is given; a click closes the dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class RightButtonListener
  implements View.OnClickListener
{
  final ActionDialog dialog;
  
  RightButtonListener(ActionDialog paramActionDialog)
  {
    this.dialog = paramActionDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
