package cn.com.garbeNo.more;

/**
 * Carries the login response so the base handleLoginResponse receives it when this runnable runs.
 */
class LockPwdLoaderRunnable implements Runnable {
	final MoreLockActivity_ activity;
	private final String pwd;

	LockPwdLoaderRunnable(MoreLockActivity_ activity, String pwd) {
		this.activity = activity;
		this.pwd = pwd;
	}

	@Override
	public void run() {
		MoreLockActivity_.callSuperHandleLoginResponse(activity, pwd);
	}
}
