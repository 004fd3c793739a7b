/*
 * Click listener that hands each clicked view straight to Home2Activity_.onViewClicked and does
 * nothing else.
 */
package cn.com.garbeNo.home;

import android.view.View;

class Home2ClickListener implements View.OnClickListener {

	final Home2Activity_ activity;

	Home2ClickListener(Home2Activity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClicked(v);
	}

}
