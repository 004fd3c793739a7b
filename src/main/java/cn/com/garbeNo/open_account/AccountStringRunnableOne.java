/*
 * Runnable that holds one message string and, when run, passes it with the stored activity to
 * OpenAccountActivity1_.access$500.
 */
package cn.com.garbeNo.open_account;

class AccountStringRunnableOne implements java.lang.Runnable {
	final OpenAccountActivity1_ activity;
	private final String message;
	
	AccountStringRunnableOne(OpenAccountActivity1_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		OpenAccountActivity1_.access$500(activity, this.message);
	}
}
