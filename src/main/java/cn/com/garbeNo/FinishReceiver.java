package cn.com.garbeNo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by every BaseActivity for "finish", screen off and screen on. "finish" closes the
 * activity; screen off marks the lock as pending, so the next onStart outside the lock pages opens
 * the gesture unlock page.
 */
class FinishReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	FinishReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("finish".equals(action)) {
			activity.finish();
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			BaseActivity.lockPending = true;
		}
	}
}
