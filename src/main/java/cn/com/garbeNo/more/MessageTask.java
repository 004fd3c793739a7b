package cn.com.garbeNo.more;

/**
 * 在后台线程中执行的任务
 */
class MessageTask extends a.a.a.b {
	final MoreMessageActivity_ activity;

	MessageTask(MoreMessageActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void a() {
		// Any Throwable from the task is passed to the default uncaught handler of the current
		// thread.
		try {
	    	activity.executeBackgroundTask();
	    } catch (Throwable t) {
	        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
	            Thread.currentThread(),t);
	    }
	}
}
