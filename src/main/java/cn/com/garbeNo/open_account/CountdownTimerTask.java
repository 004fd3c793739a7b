/*
 * Each timer tick sends the host's handler a what-1 message holding the current countdownSeconds,
 * then decrements it, so the receiver sees the pre-decrement value.
 */
package cn.com.garbeNo.open_account;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
	final OpenAccountActivity host;

	CountdownTimerTask(OpenAccountActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		message.obj = Integer.valueOf(this.host.countdownSeconds);
		this.host.handler.sendMessage(message);
		this.host.countdownSeconds -= 1;
	}
}
