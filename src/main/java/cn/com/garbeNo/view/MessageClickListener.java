/*
 * ActionDialog's fallback when no message listener is given; a click on the message closes the
 * dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class MessageClickListener
  implements View.OnClickListener
{
  final ActionDialog dialog;
  
  MessageClickListener(ActionDialog paramActionDialog)
  {
    this.dialog = paramActionDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
