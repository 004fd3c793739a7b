/*
 * Fallback for a null listener in the five-argument single-button constructor; a click closes the
 * dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class CloseListener
  implements View.OnClickListener
{
  final AlertMessageDialog dialog;
  
  CloseListener(AlertMessageDialog paramAlertMessageDialog)
  {
    this.dialog = paramAlertMessageDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
