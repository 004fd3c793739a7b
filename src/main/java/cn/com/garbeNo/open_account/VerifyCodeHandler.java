/*
 * Updates the activity's send-code button for the SMS countdown. Message 1 carries the seconds
 * left as an Integer, and message 2 cancels the activity's timer and resets the button at once.
 */
package cn.com.garbeNo.open_account;

import android.os.Handler;
import android.os.Message;

class VerifyCodeHandler extends Handler {
	final OpenAccountActivity activity;

	VerifyCodeHandler(final OpenAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// 倒计时：大于0时显示剩余秒数，否则恢复按钮
		case 1:
			// A positive count shows, for example, "59秒" and blocks clicks; zero or less cancels
			// the timer and restores the button.
			if (((Integer) msg.obj).intValue() > 0) {
				this.activity.sendCodeButton.setText(String.valueOf(String
						.valueOf(msg.obj) + "秒"));
				this.activity.sendCodeButton.setClickable(false);
			} else {
				if (this.activity.countdownTimer != null) {
					this.activity.countdownTimer
							.cancel();
				}
				this.activity.sendCodeButton.setText("获取验证码");
				this.activity.sendCodeButton.setClickable(true);
			}
			break;
		case 2:
			if (this.activity.countdownTimer != null) {
				this.activity.countdownTimer.cancel();
			}
			this.activity.sendCodeButton.setText("获取验证码");
			this.activity.sendCodeButton.setClickable(true);
			break;
		default:
			break;
		}
	}
}
