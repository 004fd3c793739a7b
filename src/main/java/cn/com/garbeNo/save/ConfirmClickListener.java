/*
 * Click handler that closes SaveActivity's pending dialog and then logs the user out through
 * UserSession, passing the activity.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ConfirmClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    activity.pendingDialog.close();
    UserSession.logout(activity);
  }

  final SaveActivity activity;

  ConfirmClickListener(SaveActivity activity) {
    this.activity = activity;
  }
}
