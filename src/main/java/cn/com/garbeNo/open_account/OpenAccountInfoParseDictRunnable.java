/*
 * Runnable that, when run, passes the stored message and the activity it was built with to
 * OpenAccountActivity2_.access$100.
 */
package cn.com.garbeNo.open_account;

class OpenAccountInfoParseDictRunnable implements Runnable
{
	private final String message;

	final OpenAccountActivity2_ activity;

	public void run()
	{
		OpenAccountActivity2_.access$100(activity, message);
	}

	OpenAccountInfoParseDictRunnable(OpenAccountActivity2_ openaccountactivity_, String s)
	{
		activity = openaccountactivity_;
		message = s;
	}
}
