/*
 * Fallback for a null right listener in the message-only two-button constructor; a click closes
 * the dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class DismissRightListener
  implements View.OnClickListener
{
  final AlertMessageDialog dialog;
  
  DismissRightListener(AlertMessageDialog paramAlertMessageDialog)
  {
    this.dialog = paramAlertMessageDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
