/*
 * Confirm button of the modify-password dialog; it runs verifyPwd, which checks the input and
 * starts login.
 */
package cn.com.garbeNo.more;

import android.view.View;

class UnlockPwdClickListener implements View.OnClickListener {
	final GuePwdLoginActivity activity;

	UnlockPwdClickListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.verifyPwd();
	}
}
