/*
 * Background task that carries one string for SellOutSureActivity_. Its first three constructor
 * values go to BackgroundExecutor.Task, and execute hands the string to access$100. Any Throwable
 * raised there goes to the current thread's default uncaught-exception handler instead of leaving
 * execute.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class SellOutSureTask extends BackgroundExecutor.Task {
	private final String data;
	final SellOutSureActivity_ activity;

	SellOutSureTask(SellOutSureActivity_ paramSellOutSureActivity_, String paramString1, int paramInt, String paramString2, String paramString3) {
		super(paramString1, paramInt, paramString2);
		this.activity = paramSellOutSureActivity_;
		this.data = paramString3;
	}

	@Override
	public void execute() {
		try {
			SellOutSureActivity_.access$100(this.activity, this.data);
		} catch (Throwable localThrowable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), localThrowable);
		}
	}
}
