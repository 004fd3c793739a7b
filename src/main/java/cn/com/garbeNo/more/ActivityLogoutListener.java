/*
 * Confirm action for a logout dialog: it closes the activity's dialog, then ends the user session
 * through UserSession.logout.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ActivityLogoutListener implements View.OnClickListener {
	final MoreBaseActivity activity;

	ActivityLogoutListener(MoreBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.close();
		UserSession.logout(activity);
	}
}
