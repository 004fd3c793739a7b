package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class SaveFlagTask extends BackgroundExecutor.Task
{
	final SaveActivity_ activity;
	private final boolean flag;
	
	/**
	 * flag is fixed at construction and passed to the inherited queryPrepareOrder whenever execute() runs.
	 */
	SaveFlagTask(SaveActivity_ activity, String name, int execTime, String description, boolean flag) {
		super(name, execTime, description);
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void execute() {
		try {
			SaveActivity_.callSuperQueryPrepareOrder(activity, flag);
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
