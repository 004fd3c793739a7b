/*
 * Cancel action for the modify-password dialog: it dismisses the activity's current verifyDialog
 * and changes no gesture settings.
 */
package cn.com.garbeNo.more;

import android.view.View;

class DismissUnlockDialogListener implements View.OnClickListener {
	final GuePwdLoginActivity activity;

	DismissUnlockDialogListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.verifyDialog.dismiss();
	}
}
