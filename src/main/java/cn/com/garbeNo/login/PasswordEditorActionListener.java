/*
 * Submits the password through the activity when the keyboard's Done action fires; returning false
 * leaves the event unconsumed, so default editor handling still runs.
 */
package cn.com.garbeNo.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
	final LoginPwdBaseActivity activity;

	PasswordEditorActionListener(LoginPwdBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.submitPassword();
		}
		return false;
	}
}
