/*
 * BackgroundExecutor task whose execute calls PersonalCenterRiskActivity_.access$000 with the held
 * activity. Any Throwable is passed to the default uncaught exception handler, along with the
 * current thread.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class RiskLoadTask extends BackgroundExecutor.Task {
	final PersonalCenterRiskActivity_ activity;

	RiskLoadTask(PersonalCenterRiskActivity_ activity, String name, int reason, String tag) {
		super(name, reason, tag);
		this.activity = activity;
	}

	@Override public void execute() {
		try {
			PersonalCenterRiskActivity_.access$000(activity);
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		}
	}
}
