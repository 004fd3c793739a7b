/*
 * Holds a summary string and passes it to callSuperHandleResponse for the notice activity when
 * run, on whichever thread executes this Runnable.
 */
package cn.com.garbeNo.more;

class NoticeRunnable implements Runnable {
	final MoreNoticeActivity_ activity;
	private final String summary;
	
	NoticeRunnable(MoreNoticeActivity_ activity, String summary) {
		this.activity = activity;
		this.summary = summary;
	}

	@Override
	public void run() {
		MoreNoticeActivity_.callSuperHandleResponse(activity, summary);
	}
}
