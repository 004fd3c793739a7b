/*
 * Calls the activity's submitPassword when the attached view, such as the dialog's confirm text,
 * is clicked.
 */
package cn.com.garbeNo.login;

import android.view.View;

class PasswordSubmitClickListener implements View.OnClickListener {
  final LoginPwdBaseActivity activity;

  PasswordSubmitClickListener(LoginPwdBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitPassword();
  }
}
