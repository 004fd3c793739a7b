/*
 * Runs MoreMessageActivity_.callSuperSubmitFeedback for the held activity as a
 * BackgroundExecutor.Task, passing id, delay and serial to the base task.
 */
package cn.com.garbeNo.more;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 在后台线程中执行的任务
 */
class MessageTask extends BackgroundExecutor.Task {
	final MoreMessageActivity_ activity;

	MessageTask(MoreMessageActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
	    	MoreMessageActivity_.callSuperSubmitFeedback(activity);
	    } catch (Throwable t) {
	        // Any throwable goes to the thread's default uncaught exception handler instead of
	        // being dropped.
	        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
	            Thread.currentThread(),t);
	    }
	}
}
