/*
 * Click listener that hands each clicked view to handleClick on the
 * SaveResultSuccessManualMoreInfoActivity_ given at construction.
 */
package cn.com.garbeNo.save;

import android.view.View;

class ManualInfoLinkClickListener implements View.OnClickListener
{
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	
	ManualInfoLinkClickListener(SaveResultSuccessManualMoreInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.handleClick(view);
	}
}
