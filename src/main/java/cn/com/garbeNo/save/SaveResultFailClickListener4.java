/*
 * Delegates clicks to handleClick on the stored activity; views whose ids that switch lacks do
 * nothing.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveResultFailClickListener4 implements View.OnClickListener {
	final SaveResultFailActivity_ activity;

	SaveResultFailClickListener4(SaveResultFailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
