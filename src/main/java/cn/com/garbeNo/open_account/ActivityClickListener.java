/*
 * Click listener that passes every click, with the clicked view, to the stored activity's
 * handleClick.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class ActivityClickListener implements android.view.View.OnClickListener {
	final OpenAccountActivity1_ activity;
	
	ActivityClickListener(OpenAccountActivity1_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.handleClick(view);
	}
}
