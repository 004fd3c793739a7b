/*
 * Keeps a final reference to the activity given at construction and passes each clicked View
 * straight to its handleClick.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * Forwards every click unchanged to MoreLambActivityNew_.handleClick.
 */
class MoreLambClickListener implements View.OnClickListener {
	final MoreLambActivityNew_ activity;

	MoreLambClickListener(MoreLambActivityNew_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
