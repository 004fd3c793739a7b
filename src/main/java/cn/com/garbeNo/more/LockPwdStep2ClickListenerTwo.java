/*
 * Passes each click straight to handleClick of the held MoreLockPwdActivityStep2_, with the view
 * argument unchanged.
 */
package cn.com.garbeNo.more;

import android.view.View;

class LockPwdStep2ClickListenerTwo implements android.view.View.OnClickListener {
	final MoreLockPwdActivityStep2_ activity;

	LockPwdStep2ClickListenerTwo(MoreLockPwdActivityStep2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
