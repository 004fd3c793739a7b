/*
 * Passes each click to MoreLockPwdActivityStep1_.handleClick, which chooses the action from the
 * clicked view's id.
 */
package cn.com.garbeNo.more;

import android.view.View;

class Step1ClickListener2 implements View.OnClickListener {
	final MoreLockPwdActivityStep1_ activity;

	Step1ClickListener2(MoreLockPwdActivityStep1_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
