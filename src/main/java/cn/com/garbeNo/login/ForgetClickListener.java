/*
 * Sends clicks on the attached view to the login activity's handleClick, passing the clicked view
 * along.
 */
package cn.com.garbeNo.login;

import android.view.View;

class ForgetClickListener implements View.OnClickListener {
  final LoginActivity_ activity;

  ForgetClickListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleClick(view);
  }
}
