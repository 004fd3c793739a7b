/*
 * Stores the detail activity once in a final field, and each onClick hands the clicked View to
 * that activity's handleClick.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * Forwards every click unchanged to MoreLambDetailActivityNew_.handleClick.
 */
class MoreLambDetailClickListener implements View.OnClickListener {
	final MoreLambDetailActivityNew_ activity;

	MoreLambDetailClickListener(MoreLambDetailActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
