/*
 * Background task that runs the base loginWithPwd for MoreLockActivity_ with the entered password.
 * Any throwable goes to the default uncaught exception handler.
 */
package cn.com.garbeNo.more;


import org.androidannotations.api.BackgroundExecutor;
class LockPwdTask extends BackgroundExecutor.Task {
	final MoreLockActivity_ activity;
	private final String pwd;

	LockPwdTask(MoreLockActivity_ activity, String name, int type, String group, String pwd) {
		super(name, type, group);
		this.activity = activity;
		this.pwd = pwd;
	}

	@Override
	public void execute() {
		try {
			MoreLockActivity_.callSuperLoginWithPwd(activity, pwd);
		} catch (Throwable e2) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
		}
	}
}
