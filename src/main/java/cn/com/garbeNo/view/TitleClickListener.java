/*
 * ActionDialog's fallback when no title listener is given; a click on the title closes the dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class TitleClickListener
  implements View.OnClickListener
{
  final ActionDialog dialog;
  
  TitleClickListener(ActionDialog paramActionDialog)
  {
    this.dialog = paramActionDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
