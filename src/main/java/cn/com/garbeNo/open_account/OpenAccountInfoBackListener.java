/*
 * Forwards each click it receives to onClick on the OpenAccountActivity2_ instance it was built
 * with.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class OpenAccountInfoBackListener implements android.view.View.OnClickListener
{
	final OpenAccountActivity2_ activity;

	OpenAccountInfoBackListener(OpenAccountActivity2_ openaccountactivity_)
	{
		super();
		activity = openaccountactivity_;
	}

	public void onClick(View view)
	{
		activity.onClick(view);
	}
}
