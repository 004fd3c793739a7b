/*
 * Confirm handler for the manual-info screen's exit dialog: it closes the dialog stored in
 * exitDialog, then logs the session out with that activity.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ManualInfoConfirmListener implements View.OnClickListener {
	final SaveResultManualInfoActivity activity;

	ManualInfoConfirmListener(SaveResultManualInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((SaveResultManualInfoActivity) this.activity).exitDialog.close();
		UserSession.logout(this.activity);
	}
}
