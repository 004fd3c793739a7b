/*
 * Posted on each network poll. It runs the connectivity check on uiHandler's thread and sends
 * handler code 1 when offline or 0 when online.
 */
package cn.com.garbeNo;

import cn.com.garbeNo.util.CommonUtils;

class NetworkPollRunnable implements Runnable {

	final NetworkPollTask task;

	NetworkPollRunnable(NetworkPollTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (!CommonUtils.isNetworkAvailable(task.activity.activity)) {
			task.activity.messageHandler.sendEmptyMessage(1);
		} else {
			task.activity.messageHandler.sendEmptyMessage(0);
		}
	}

}
