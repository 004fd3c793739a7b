package cn.com.garbeNo.save;

class ManualInfoTask extends a.a.a.b
{
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	
	/**
	 * a() calls handleRunner; name, execTime and description go unchanged to the superclass
	 * constructor.
	 */
	ManualInfoTask(SaveResultSuccessManualMoreInfoActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void a() {
		try {
			activity.handleRunner();
		} catch (Throwable t) {
			// Hand background failures to the thread's default handler
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
