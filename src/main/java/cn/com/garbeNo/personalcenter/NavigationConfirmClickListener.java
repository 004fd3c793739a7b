/*
 * Confirm handler that closes the owner's messageDialog2 first, then logs the user out through
 * UserSession using the owner's activity field as context.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class NavigationConfirmClickListener implements
		View.OnClickListener {

	final PersonalInfoActivity owner;

	NavigationConfirmClickListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onClick(View paramView) {
		owner.messageDialog2.close();
		UserSession.logout(owner.activity);
	}
}
