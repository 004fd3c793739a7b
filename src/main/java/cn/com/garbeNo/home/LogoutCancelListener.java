/*
 * Cancel button of the logout dialog: reaches the dialog through the parent listener's activity
 * and closes it without logging out.
 */
package cn.com.garbeNo.home;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {
	final AccountDialogClickListener parent;

	LogoutCancelListener(AccountDialogClickListener exClickL) {
		super();
		this.parent = exClickL;
	}

	@Override
	public void onClick(View v) {
		parent.activity.logoutDialog.close();
	}
}
