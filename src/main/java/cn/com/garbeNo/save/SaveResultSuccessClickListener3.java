/*
 * Click handler that only delegates to handleClick; the switch on the view id there decides the
 * outcome.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveResultSuccessClickListener3 implements View.OnClickListener {
	final SaveResultSuccessActivity_ activity;

	SaveResultSuccessClickListener3(SaveResultSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
