/*
 * Fallback for a null listener in the non-cancelable single-button constructor; a click closes the
 * dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class DismissListener
  implements View.OnClickListener
{
  final AlertMessageDialog dialog;
  
  DismissListener(AlertMessageDialog paramAlertMessageDialog)
  {
    this.dialog = paramAlertMessageDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
