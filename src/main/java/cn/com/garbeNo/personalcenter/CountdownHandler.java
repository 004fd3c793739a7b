/*
 * Drives the get-code button from countdown messages: what 1 carries the seconds left in obj,
 * shown with the button disabled while positive; at zero, and for what 2 at once, the timer stops
 * and the button offers a new code.
 */
package cn.com.garbeNo.personalcenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final PersonalCenterAddBankCardActivity outer;

	CountdownHandler(PersonalCenterAddBankCardActivity outer) {
		this.outer = outer;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// obj must be an Integer, or the cast throws.
				if ((Integer) msg.obj > 0) {
					outer.getCodeButton.setText(String.valueOf(msg.obj) + "秒");
					outer.getCodeButton.setClickable(false);

				} else {
					if (outer.countdownTimer != null) {
						outer.countdownTimer.cancel();
					}
					outer.getCodeButton.setText("获取验证码");
					outer.getCodeButton.setClickable(true);
				}
				break;
			case 2:
				if (outer.countdownTimer != null) {
					outer.countdownTimer.cancel();
				}
				outer.getCodeButton.setText("获取验证码");
				outer.getCodeButton.setClickable(true);
				break;

			default:
				break;
		}
	}
}
