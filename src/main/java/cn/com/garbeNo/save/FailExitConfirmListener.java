/*
 * Confirm handler for the fail screen's exit dialog: it closes the dialog held in the activity's
 * exitDialog field, then logs the session out.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class FailExitConfirmListener implements View.OnClickListener {
	final SaveResultFailActivityBase activity;

	FailExitConfirmListener(SaveResultFailActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.exitDialog.close();
		UserSession.logout(this.activity);
	}
}
