/*
 * Confirms logout: closes the owner's logoutDialog, then logs the session out through UserSession
 * using the owner's activity.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class LogoutClickListener implements View.OnClickListener {

	final HoldingDetailActivity owner;

	LogoutClickListener(HoldingDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.logoutDialog.close();
		UserSession.logout(owner.activity);
	}
}
