package cn.com.garbeNo.more;

class ShowMessageRunnable implements java.lang.Runnable {
	final MoreMessageActivity_ activity;
	private final String message;

	/**
	 * Keeps the message so showMessage can run later as a Runnable.
	 */
	ShowMessageRunnable(MoreMessageActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showMessage(message);
	}
}
