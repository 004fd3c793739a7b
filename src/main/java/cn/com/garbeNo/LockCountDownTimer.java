/*
 * Countdown whose finish marks the shared lock as expired. Creating it clears
 * BaseActivity.lockExpired, and onFinish cancels BaseActivity.lockTimer and sets the flag. The
 * per-tick callback does nothing.
 */
package cn.com.garbeNo;

import android.os.CountDownTimer;

public class LockCountDownTimer extends CountDownTimer {
	final BaseActivity activity;

	public LockCountDownTimer(BaseActivity activity, long interval,
			long countDownInterval) {
		super(interval, countDownInterval);
		this.activity = activity;
		BaseActivity.lockExpired = false;
	}

	@Override
	public void onFinish() {
		BaseActivity.lockTimer.cancel();
		BaseActivity.lockExpired = true;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
