package cn.com.garbeNo.product;


import org.androidannotations.api.BackgroundExecutor;
class ActivityRefreshThread extends BackgroundExecutor.Task {

	final ProductActivityNew_ activity;

	ActivityRefreshThread(ProductActivityNew_ p, String threadName,
			int interval, String run) {
		super(threadName, interval, run);
		this.activity = p;
	}

	@Override
	public void execute() {
		// Any Throwable from superFetchYearlyIncome goes to the default uncaught handler instead of leaving
		// execute().
		try {
			activity.superFetchYearlyIncome();
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), ex);
		}
	}

}
