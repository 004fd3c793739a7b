/*
 * Hands each click to MoreLockActivity_.handleClick, where the clicked view's id decides the
 * action taken.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MoreLockClickListener4 implements android.view.View.OnClickListener {
	final MoreLockActivity_ activity;

	MoreLockClickListener4(MoreLockActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
