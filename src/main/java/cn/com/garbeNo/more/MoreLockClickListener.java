/*
 * Forwards every click to MoreLockActivity_.handleClick, which picks the action from the clicked
 * view's id.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MoreLockClickListener implements android.view.View.OnClickListener {
	final MoreLockActivity_ activity;

	MoreLockClickListener(MoreLockActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
