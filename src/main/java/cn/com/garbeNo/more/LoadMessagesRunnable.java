package cn.com.garbeNo.more;

class LoadMessagesRunnable implements java.lang.Runnable {
    final MoreMessageActivity_ activity;

    /**
     * Wraps the base scrollToInput so it can be run as a Runnable.
     */
    LoadMessagesRunnable(MoreMessageActivity_ activity) {
		this.activity = activity;
    }

    @Override
    public void run() {
		MoreMessageActivity_.callSuperScrollToInput(activity);
    }
}
