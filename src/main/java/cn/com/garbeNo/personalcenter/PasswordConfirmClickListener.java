/*
 * Click listener for the password dialog's confirm button, handing every click to the owner's
 * confirmPassword, which reads and checks the input.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class PasswordConfirmClickListener implements
		View.OnClickListener {

	final PersonalCenterModifyBankCardBase owner;

	PasswordConfirmClickListener(
			PersonalCenterModifyBankCardBase paramPersonalCenterModifyBankCardBase) {
		owner = paramPersonalCenterModifyBankCardBase;
	}

	@Override
	public void onClick(View paramView) {
		owner.confirmPassword();
	}
}
