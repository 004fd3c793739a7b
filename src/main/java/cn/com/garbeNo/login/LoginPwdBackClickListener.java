/*
 * Passes clicks to the password activity's handleClick with the clicked view, so the handler can
 * tell which view fired.
 */
package cn.com.garbeNo.login;

import android.view.View;

class LoginPwdBackClickListener implements View.OnClickListener {
	final LoginPwdActivity_ activity;

	LoginPwdBackClickListener(LoginPwdActivity_ loginPwdActivity) {
		this.activity = loginPwdActivity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
