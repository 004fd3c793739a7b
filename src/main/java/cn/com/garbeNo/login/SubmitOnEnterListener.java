/*
 * Editor action listener for the login form: Done submits from the password field when no captcha
 * is shown, or from the captcha field when it is.
 */
package cn.com.garbeNo.login;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitOnEnterListener implements TextView.OnEditorActionListener {

	final LoginBaseActivity owner;

	SubmitOnEnterListener(LoginBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (editText == owner.pwdEdit
					&& owner.captchaLayout.getVisibility() == View.GONE) {
				owner.attemptLogin();
			} else if (editText == owner.captchaEdit
					&& owner.captchaLayout.getVisibility() == View.VISIBLE) {
				owner.attemptLogin();
			}
		}
		// Returns false so the keyboard's default Done handling still runs.
		return false;
	}
}
