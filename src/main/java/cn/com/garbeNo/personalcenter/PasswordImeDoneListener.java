/*
 * Editor listener on the password field that calls the owner's confirmPassword when the keyboard's
 * done action fires.
 */
package cn.com.garbeNo.personalcenter;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordImeDoneListener implements
		TextView.OnEditorActionListener {

	final PersonalCenterModifyBankCardBase owner;

	PasswordImeDoneListener(
			PersonalCenterModifyBankCardBase paramPersonalCenterModifyBankCardBase) {
		owner = paramPersonalCenterModifyBankCardBase;
	}

	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		// 6 is the IME "done" action
		if (paramInt == 6)
			owner.confirmPassword();
		// Returning false leaves the action unconsumed, so the text view still runs its default
		// handling after the password is confirmed.
		return false;
	}
}
