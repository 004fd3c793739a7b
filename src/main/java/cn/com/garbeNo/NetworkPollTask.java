/*
 * Timer task that fires every 3 s and posts a NetworkPollRunnable to uiHandler, moving the work
 * off the Timer thread.
 */
package cn.com.garbeNo;

import java.util.TimerTask;

class NetworkPollTask extends TimerTask {

	final BaseActivity activity;

	NetworkPollTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.post(new NetworkPollRunnable(this));
	}

}
