/*
 * Posted every 500 ms. It forwards one progress tick to messageHandler as code 666.
 */
package cn.com.garbeNo;

class ProgressTickRunnable implements Runnable {

	final ProgressTickTask task;

	ProgressTickRunnable(ProgressTickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.messageHandler.sendEmptyMessage(666);
	}

}
