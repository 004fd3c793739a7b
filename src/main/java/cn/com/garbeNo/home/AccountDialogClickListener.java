/*
 * Shows the logout confirmation when the account area is clicked, keeping the dialog in the
 * activity's logoutDialog field so that LogoutConfirmListener and LogoutCancelListener can close
 * it.
 */
package cn.com.garbeNo.home;

import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class AccountDialogClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;

	AccountDialogClickListener(HomeBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.logoutDialog = new AlertMessageDialog(activity);
		activity.logoutDialog.setHeading("温馨提示");
		activity.logoutDialog.setMessage("是否需要安全退出？");
		// Left button logs out, right button only closes the dialog.
		activity.logoutDialog.setLeftListener(new LogoutConfirmListener(this));
		activity.logoutDialog.setRightListener(new LogoutCancelListener(this));
	}
}
