/*
 * On each timer run, posts a TickRunnable to the owner's mainHandler so the tick leaves the Timer
 * thread.
 */
package cn.com.garbeNo.util;

import java.util.TimerTask;

class PollTask extends TimerTask{
	final LoadingDialog owner;
	
	PollTask(LoadingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.mainHandler.post(new TickRunnable(this));
	}
}
