/*
 * Passes each focus gain or loss on the view it is attached to into the login activity's shared
 * focus handler.
 */
package cn.com.garbeNo.login;

import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {
  final LoginActivity_ activity;

  AccountFocusListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.handleFocusChange(view, hasFocus);
  }
}
