/*
 * Confirm button of the logout dialog: closes it, clears the stored user agent through
 * UserSession, and switches the four home layouts to the logged-out state at once instead of
 * waiting for onStart.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class LogoutConfirmListener implements View.OnClickListener {
	final AccountDialogClickListener parent;

	LogoutConfirmListener(AccountDialogClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.logoutDialog.close();
		UserSession.clearUserAgent();
		parent.activity.accountLayout.setVisibility(View.GONE);
		parent.activity.loginLayout.setVisibility(View.VISIBLE);
		parent.activity.loginPromptLayout.setVisibility(View.VISIBLE);
		parent.activity.loggedInLayout.setVisibility(View.GONE);
		// The login area now opens login through openLoginFromMoreLock, not the LoginClickListener
		// that onStart attaches.
		parent.activity.loginLayout
				.setOnClickListener(new SplashLaunchListener(this));
	}
}
