/*
 * Opens the login screen from the home screen's login area; onStart installs it only while no user
 * is logged in.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class LoginClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;

	LoginClickListener(HomeBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openLogin(activity.activity);
	}
}
