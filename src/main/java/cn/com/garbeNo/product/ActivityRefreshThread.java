package cn.com.garbeNo.product;

class ActivityRefreshThread extends a.a.a.b {

	final ProductActivityNew_ activity;

	ActivityRefreshThread(ProductActivityNew_ p, String threadName,
			int interval, String run) {
		super(threadName, interval, run);
		this.activity = p;
	}

	@Override
	public void a() {
		// Any Throwable from refreshData goes to the default uncaught handler instead of leaving
		// a().
		try {
			activity.refreshData();
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), ex);
		}
	}

}
