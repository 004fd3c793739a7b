/*
 * BackgroundExecutor task holding one extra string. execute passes the activity and that string to
 * PersonalCenterRiskActivity_.access$100, and hands any Throwable to the current thread's default
 * uncaught exception handler.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class RiskSubmitTask extends BackgroundExecutor.Task {
	final PersonalCenterRiskActivity_ activity;
	private final String extra;

	RiskSubmitTask(PersonalCenterRiskActivity_ activity, String name, int reason, String tag, String extra) {
		super(name, reason, tag);
		this.activity = activity;
		this.extra = extra;
	}

	@Override public void execute() {
		try {
			PersonalCenterRiskActivity_.access$100(activity, extra);
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		}
	}
}
