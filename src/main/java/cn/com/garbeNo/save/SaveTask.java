package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class SaveTask extends BackgroundExecutor.Task
{
	final SaveActivity_ activity;
	
	/**
	 * a() calls processBatchResult; name, execTime and description pass unchanged to the
	 * superclass constructor.
	 */
	SaveTask(SaveActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			activity.processBatchResult();
		} catch (Throwable t) {
			// Hand background failures to the thread's default handler
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
