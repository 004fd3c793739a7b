package cn.com.garbeNo.more;

class LoadMessagesRunnable implements java.lang.Runnable {
    final MoreMessageActivity_ activity;

    /**
     * Wraps loadMessages so it can be run as a Runnable.
     */
    LoadMessagesRunnable(MoreMessageActivity_ activity) {
		this.activity = activity;
    }

    @Override
    public void run() {
		activity.loadMessages();
    }
}
