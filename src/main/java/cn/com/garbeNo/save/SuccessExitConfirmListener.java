/*
 * Confirm handler for the success screen's exit dialog: it closes exitDialog, then logs out using
 * the activity's inherited activity field rather than the activity itself.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class SuccessExitConfirmListener implements View.OnClickListener {
	final SaveResultSuccessActivityBase activity;

	SuccessExitConfirmListener(SaveResultSuccessActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.exitDialog.close();
		UserSession.logout(this.activity.activity);
	}
}
