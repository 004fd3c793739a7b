package cn.com.garbeNo.more;

class ShowMessageRunnable implements java.lang.Runnable {
	final MoreMessageActivity_ activity;
	private final String message;

	/**
	 * Keeps the response so the base handleResponse can run later as a Runnable.
	 */
	ShowMessageRunnable(MoreMessageActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		MoreMessageActivity_.callSuperHandleResponse(activity, message);
	}
}
