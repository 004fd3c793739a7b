/*
 * Click listener that passes each clicked view to onViewClick on the held SaveActivity_.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveCloseClickListener implements View.OnClickListener
{
	final SaveActivity_ activity;
	
	SaveCloseClickListener(SaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onViewClick(view);
	}
}
