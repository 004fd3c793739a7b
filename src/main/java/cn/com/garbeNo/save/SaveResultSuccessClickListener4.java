/*
 * Delegates clicks to handleClick on the stored activity; views whose ids that switch lacks do
 * nothing.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveResultSuccessClickListener4 implements View.OnClickListener {
	final SaveResultSuccessActivity_ activity;

	SaveResultSuccessClickListener4(SaveResultSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
