/*
 * Passes focus changes of the attached view, with the new focus state, to the login activity's
 * shared handleFocusChange method.
 */
package cn.com.garbeNo.login;

import android.view.View;

class ActivityFocusListener implements View.OnFocusChangeListener {
  final LoginActivity_ activity;

  ActivityFocusListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.handleFocusChange(view, hasFocus);
  }
}
