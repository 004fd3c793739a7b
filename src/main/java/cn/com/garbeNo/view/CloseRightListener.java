/*
 * Fallback for a null right listener in the seven-argument two-button constructor; a click closes
 * the dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class CloseRightListener
  implements View.OnClickListener
{
  final AlertMessageDialog dialog;
  
  CloseRightListener(AlertMessageDialog paramAlertMessageDialog)
  {
    this.dialog = paramAlertMessageDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
