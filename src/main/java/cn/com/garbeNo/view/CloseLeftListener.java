/*
 * Fallback for a null left listener in the seven-argument two-button constructor; a click closes
 * that dialog.
 */
package cn.com.garbeNo.view;

import android.view.View;

class CloseLeftListener
  implements View.OnClickListener
{
  final AlertMessageDialog dialog;
  
  CloseLeftListener(AlertMessageDialog paramAlertMessageDialog)
  {
    this.dialog = paramAlertMessageDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.dialog.close();
  }
}
