/*
 * Forwards every click it receives to handleClick on the OpenAccountAgreementActivity_ instance
 * given at construction.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class OpenAccountAgreementClickListener implements android.view.View.OnClickListener
{
	final OpenAccountAgreementActivity_ activity;

	OpenAccountAgreementClickListener(OpenAccountAgreementActivity_ openaccountagreementactivity_)
	{
		super();
		activity = openaccountagreementactivity_;
	}

	public void onClick(View view)
	{
		activity.handleClick(view);
	}
}
