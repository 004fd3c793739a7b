/*
 * Cancel action for the enable-gesture dialog: it dismisses the activity's current verifyDialog
 * without sending any password.
 */
package cn.com.garbeNo.more;

import android.view.View;

class DismissVerifyDialogListener implements View.OnClickListener {
	final GuePwdLoginActivity activity;

	DismissVerifyDialogListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.verifyDialog.dismiss();
	}
}
