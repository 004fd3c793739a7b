/*
 * Forwards every click, with its view, to handleClick on the
 * SaveResultSuccessManualMoreInfoActivity_ passed to the constructor.
 */
package cn.com.garbeNo.save;

import android.view.View;

class ManualInfoViewClickListener implements View.OnClickListener
{
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	
	ManualInfoViewClickListener(SaveResultSuccessManualMoreInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.handleClick(view);
	}
}
