/*
 * Same as the other two detail listeners: the activity reference never changes after construction,
 * and each clicked View is passed to handleClick.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * Forwards every click unchanged to MoreLambDetailActivityNew_.handleClick.
 */
class MoreLambDetailClickListener3 implements View.OnClickListener {
	final MoreLambDetailActivityNew_ activity;

	MoreLambDetailClickListener3(MoreLambDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
