package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class ThirdTaskRunner extends BackgroundExecutor.Task {

	final PersonalCenterAddBankCardActivity_ outer;

	ThirdTaskRunner(PersonalCenterAddBankCardActivity_ activity, String s,
					int i, String s1) {
		super(s, i, s1);
		this.outer = activity;
	}

	@Override
	public void execute() {
		// Any throwable from access$500 is passed to the default uncaught exception handler and
		// reported against the executor's current thread.
		try {
			PersonalCenterAddBankCardActivity_.access$500(this.outer);

		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}

}
