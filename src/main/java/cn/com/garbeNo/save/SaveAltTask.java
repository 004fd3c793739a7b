package cn.com.garbeNo.save;

class SaveAltTask extends a.a.a.b
{
	final SaveActivity_ activity;
	
	SaveAltTask(SaveActivity_ activity, String name, int execTime, String description) {
		super(name, execTime, description);
		this.activity = activity;
	}

	@Override
	public void a() {
		try {
			// Any Throwable, including Errors, goes to the default uncaught-exception handler, not
			// the caller.
			activity.onInit();
		} catch (Throwable t) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
		}
	}
}
