package cn.com.garbeNo.product;


import org.androidannotations.api.BackgroundExecutor;
class ActivityLoadThread extends BackgroundExecutor.Task {
	final ProductActivityNew_ activity;

	ActivityLoadThread(ProductActivityNew_ p, String threadName, int interval,
			String run) {
		super(threadName, interval, run);
		this.activity = p;
	}

	@Override
	public void execute() {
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
