package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class SaveTask extends BackgroundExecutor.Task
{
	final SaveActivity_ activity;
	
	/**
	 * execute() calls the inherited querySupportBank; name, execTime and description pass unchanged to the
	 * superclass constructor.
	 */
	SaveTask(SaveActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			SaveActivity_.callSuperQuerySupportBank(activity);
		} catch (Throwable t) {
			// Hand background failures to the thread's default handler
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
