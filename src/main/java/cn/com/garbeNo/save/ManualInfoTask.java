package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class ManualInfoTask extends BackgroundExecutor.Task
{
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	
	/**
	 * execute() calls the inherited requestTradeDate; name, execTime and description go unchanged to the superclass
	 * constructor.
	 */
	ManualInfoTask(SaveResultSuccessManualMoreInfoActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			SaveResultSuccessManualMoreInfoActivity_.callSuperRequestTradeDate(activity);
		} catch (Throwable t) {
			// Hand background failures to the thread's default handler
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
