/*
 * Click listener that hands each clicked view to onViewClick on its SaveActivity_.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveViewClickListener implements View.OnClickListener
{
	final SaveActivity_ activity;
	
	SaveViewClickListener(SaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onViewClick(view);
	}
}
