/*
 * Timer task for the progress animation. It posts a ProgressTickRunnable to uiHandler, so the tick
 * leaves the Timer thread.
 */
package cn.com.garbeNo;

import java.util.TimerTask;

class ProgressTickTask extends TimerTask {

	final BaseActivity activity;

	ProgressTickTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.post(new ProgressTickRunnable(this));
	}

}
