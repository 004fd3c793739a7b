/*
 * Background task whose execute() runs openBankDebit through callSuperOpenBankDebit on
 * SaveActivity_. Any Throwable it raises goes to the current thread's default uncaught-exception
 * handler.
 */
package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class SaveAltTask extends BackgroundExecutor.Task
{
	final SaveActivity_ activity;
	
	SaveAltTask(SaveActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			SaveActivity_.callSuperOpenBankDebit(activity);
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
