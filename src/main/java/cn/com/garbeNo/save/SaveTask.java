package cn.com.garbeNo.save;

class SaveTask extends a.a.a.b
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
	public void a() {
		try {
			activity.processBatchResult();
		} catch (Throwable t) {
			// Hand background failures to the thread's default handler
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
