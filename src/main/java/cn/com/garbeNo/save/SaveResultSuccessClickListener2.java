/*
 * Passes every click straight to handleClick on the held activity, where the view id selects the
 * action.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveResultSuccessClickListener2 implements View.OnClickListener {
	final SaveResultSuccessActivity_ activity;

	SaveResultSuccessClickListener2(SaveResultSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
