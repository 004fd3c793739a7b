/*
 * Confirm button of the enable-gesture dialog; it runs verifyPwd, which checks the input and
 * starts login.
 */
package cn.com.garbeNo.more;

import android.view.View;

class VerifyPwdClickListener implements View.OnClickListener {
	final GuePwdLoginActivity activity;

	VerifyPwdClickListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.verifyPwd();
	}
}
