/*
 * Runs verifyPwd when the keyboard's Done action fires in the modify-password dialog and ignores
 * other actions. Returning false lets the editor's default handling still run.
 */
package cn.com.garbeNo.more;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UnlockPwdEditorListener implements TextView.OnEditorActionListener {
	final GuePwdLoginActivity activity;

	UnlockPwdEditorListener(GuePwdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.verifyPwd();
		}
		return false;
	}
}
