package cn.com.garbeNo.more;

class LockPwdTask extends a.a.a.b {
	final MoreLockActivity_ activity;
	private final String pwd;

	LockPwdTask(MoreLockActivity_ activity, String name, int type, String group, String pwd) {
		super(name, type, group);
		this.activity = activity;
		this.pwd = pwd;
	}

	@Override
	public void a() {
		// Any Throwable from the background call is handed to the default uncaught exception
		// handler with the current thread, as an uncaught crash would be.
		try {
			MoreLockActivity_.runInBackground(activity, pwd);
		} catch (Throwable e2) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
		}
	}
}
