/*
 * Login-area click listener installed after logout; it walks two parent links back to the home
 * activity and opens login through openLoginFromMoreLock.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class SplashLaunchListener implements View.OnClickListener {
	final LogoutConfirmListener parent;

	SplashLaunchListener(LogoutConfirmListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openLoginFromMoreLock(parent.parent.activity);
	}
}
