/*
 * Closes the activity's current password dialog when the attached view, such as its cancel text,
 * is clicked.
 */
package cn.com.garbeNo.login;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final LoginPwdBaseActivity activity;

  DismissDialogClickListener(LoginPwdBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dialog.dismiss();
  }
}
