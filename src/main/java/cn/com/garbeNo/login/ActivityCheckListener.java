/*
 * Passes a compound button's check changes to the login activity's handleCheckedChange, with the
 * button and its new state unchanged.
 */
package cn.com.garbeNo.login;

import android.widget.CompoundButton;

class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity_ activity;

  ActivityCheckListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton btn, final boolean isChecked) {

    activity.handleCheckedChange(btn, isChecked);
    
  }
  
}
