/*
 * Confirm action for the logout dialog that GesturePwdBaseActivity.handleClick builds: it closes
 * that dialog through logoutDialog, then logs the user out.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class BaseLogoutListener implements View.OnClickListener {
	final GesturePwdBaseActivity activity;

	BaseLogoutListener(GesturePwdBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.logoutDialog.close();
		UserSession.logout(activity);
	}
}
