/*
 * Background task that passes its three constructor values to BackgroundExecutor.Task and, in
 * execute, calls SellResultActivity_.access$000. Any Throwable goes to the current thread's
 * default uncaught-exception handler.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class SellResultTask extends BackgroundExecutor.Task {
	final SellResultActivity_ activity;

	SellResultTask(SellResultActivity_ paramSellResultActivity_,
			String paramString1, int paramInt, String paramString2) {
		super(paramString1, paramInt, paramString2);
		this.activity = paramSellResultActivity_;
	}

	@Override
	public void execute() {
		try {
			SellResultActivity_.access$000(this.activity);
		} catch (Throwable localThrowable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), localThrowable);
		}
	}
}
