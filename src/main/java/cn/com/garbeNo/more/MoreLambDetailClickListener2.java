/*
 * Behaves exactly like MoreLambDetailClickListener: it holds one fixed detail activity, and every
 * clicked View reaches that activity through handleClick.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * Forwards every click unchanged to MoreLambDetailActivityNew_.handleClick.
 */
class MoreLambDetailClickListener2 implements View.OnClickListener {
	final MoreLambDetailActivityNew_ activity;

	MoreLambDetailClickListener2(MoreLambDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
