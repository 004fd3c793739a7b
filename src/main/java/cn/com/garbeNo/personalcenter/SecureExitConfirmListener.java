/*
 * Confirm handler for the exit prompt that closes the dialog held in the owner's messageDialog3,
 * then logs out through UserSession with the owner as context.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class SecureExitConfirmListener implements
		View.OnClickListener {

	final PersonalCenterModifyBankCardBase owner;

	SecureExitConfirmListener(
			PersonalCenterModifyBankCardBase paramPersonalCenterModifyBankCardBase) {
		owner = paramPersonalCenterModifyBankCardBase;
	}

	@Override
	public void onClick(View paramView) {
		owner.messageDialog3.close();
		UserSession.logout(owner);
	}
}
