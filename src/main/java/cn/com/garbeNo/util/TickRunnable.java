package cn.com.garbeNo.util;

/**
 * Runs on the thread behind the owner's mainHandler and sends the 555 progress message to the
 * LoadingHandler.
 */
class TickRunnable implements Runnable{
	final PollTask task;
	
	TickRunnable(PollTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.owner.handler.sendEmptyMessage(555);
	}
}
