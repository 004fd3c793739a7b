/*
 * Passes every click on to handleClick of the OpenAccountActivity3_ instance it was built with.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class OpenAccountSuccessClickListener implements android.view.View.OnClickListener
{
	final OpenAccountActivity3_ activity;

	OpenAccountSuccessClickListener(OpenAccountActivity3_ openaccountactivity3_)
	{
		super();
		activity = openaccountactivity3_;
	}

	public void onClick(View view)
	{
		activity.handleClick(view);
	}
}
