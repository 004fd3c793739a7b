/*
 * Cancel handler for the owner's password dialog that hides the soft keyboard for the dialog
 * first, while still shown, then dismisses it without reading input.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class PasswordDialogCancelListener implements
		View.OnClickListener {

	final PersonalCenterModifyBankCardBase owner;

	PasswordDialogCancelListener(
			PersonalCenterModifyBankCardBase paramPersonalCenterModifyBankCardBase) {
		owner = paramPersonalCenterModifyBankCardBase;
	}

	@Override
	public void onClick(View paramView) {
		CommonUtils.hideKeyboard(owner.activity, owner.passwordDialog);
		owner.passwordDialog.dismiss();
	}
}
