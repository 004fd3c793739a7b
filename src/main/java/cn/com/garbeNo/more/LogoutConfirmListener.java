/*
 * Confirm action for GuePwdLoginActivity's logout dialog: it closes logoutDialog, then logs out
 * using the activity's activity field.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class LogoutConfirmListener implements View.OnClickListener {
	final GuePwdLoginActivity activity;

	LogoutConfirmListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.logoutDialog.close();
		UserSession.logout(activity.activity);
	}
}
