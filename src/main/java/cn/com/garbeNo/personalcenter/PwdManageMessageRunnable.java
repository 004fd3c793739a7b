/*
 * Runnable that carries one message string and, when run, passes it to showMessage on the held
 * PersonalCenterPwdManageActivity_.
 */
package cn.com.garbeNo.personalcenter;

class PwdManageMessageRunnable implements Runnable {
	final PersonalCenterPwdManageActivity_ activity;
	private final String msg;

	PwdManageMessageRunnable(PersonalCenterPwdManageActivity_ activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override public void run() {
		activity.showMessage(msg);
	}
}
