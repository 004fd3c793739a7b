/*
 * Holds the latest version string and passes it to callSuperHandleUpdateResponse when run, so the
 * response is handled on whichever thread executes this Runnable.
 */
package cn.com.garbeNo.more;

class MoreActivityTitleRunnable implements Runnable {
	final MoreActivity_ activity;
	private final String latestVersion;
	
	MoreActivityTitleRunnable(MoreActivity_ activity, String latestVersion) {
		this.activity = activity;
		this.latestVersion = latestVersion;
	}

	@Override
	public void run() {
		MoreActivity_.callSuperHandleUpdateResponse(activity, latestVersion);
	}
}
