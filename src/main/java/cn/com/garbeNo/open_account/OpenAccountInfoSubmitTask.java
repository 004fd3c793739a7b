/*
 * Background task that calls OpenAccountActivity2_.access$200 on the stored activity; any
 * Throwable goes to the default uncaught exception handler rather than escaping execute.
 */
package cn.com.garbeNo.open_account;


import org.androidannotations.api.BackgroundExecutor;
class OpenAccountInfoSubmitTask extends BackgroundExecutor.Task
{

	final OpenAccountActivity2_ activity;

	public void execute()
	{
		try
		{
			OpenAccountActivity2_.access$200(activity);
		}
		catch (Throwable throwable)
		{
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}

	OpenAccountInfoSubmitTask(OpenAccountActivity2_ openaccountactivity_, String s, int i, String s1)
	{
		super(s, i, s1);
		activity = openaccountactivity_;
	}
}
