/*
 * Background task whose execute calls OpenAccountActivity1_.access$200 on the stored activity; any
 * Throwable is not rethrown but handed to the default uncaught-exception handler for the current
 * thread.
 */
package cn.com.garbeNo.open_account;


import org.androidannotations.api.BackgroundExecutor;
class AccountBackgroundTaskTwo extends BackgroundExecutor.Task {
	final OpenAccountActivity1_ activity;
	
	AccountBackgroundTaskTwo(OpenAccountActivity1_ activity, String taskId, int delay, String serial) {
		super(taskId, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			OpenAccountActivity1_.access$200(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
