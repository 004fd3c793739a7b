/*
 * BackgroundExecutor task that calls changePassword on the held activity when executed. Any
 * Throwable from that call is passed to the current default uncaught exception handler, with the
 * running thread.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class PwdManageTask extends BackgroundExecutor.Task {
	final PersonalCenterPwdManageActivity_ activity;

	PwdManageTask(PersonalCenterPwdManageActivity_ activity, String name, int reason, String tag) {
		super(name, reason, tag);
		this.activity = activity;
	}

	@Override public void execute() {
		try {
			activity.changePassword();
		} catch (Throwable ex) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
		}
	}
}
