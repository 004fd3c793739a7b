/*
 * Forwards each checked-state change of a compound button, with its new state, to
 * onLongTermChanged on the OpenAccountActivity2_ instance it was built with.
 */
package cn.com.garbeNo.open_account;

import android.widget.CompoundButton;

class OpenAccountInfoCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final OpenAccountActivity2_ activity;

	OpenAccountInfoCheckListener(OpenAccountActivity2_ openaccountactivity_)
	{
		super();
		activity = openaccountactivity_;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		activity.onLongTermChanged(compoundbutton, flag);
	}
}
