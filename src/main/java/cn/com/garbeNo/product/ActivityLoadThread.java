package cn.com.garbeNo.product;

class ActivityLoadThread extends a.a.a.b {
	final ProductActivityNew_ activity;

	ActivityLoadThread(ProductActivityNew_ p, String threadName, int interval,
			String run) {
		super(threadName, interval, run);
		this.activity = p;
	}

	@Override
	public void a() {
		// Any Throwable from fetchFundList goes to the default uncaught handler instead of leaving
		// a().
		try {
			activity.fetchFundList();
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), ex);
		}
	}

}
