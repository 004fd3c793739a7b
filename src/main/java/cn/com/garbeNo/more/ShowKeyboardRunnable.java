package cn.com.garbeNo.more;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;

/**
 * When isFocused is true, shows the soft keyboard, leaving an open one open. When false, hides it
 * using the field's window token. pwdEditText is read when this runs.
 */
class ShowKeyboardRunnable implements Runnable {
	final GuePwdLoginActivity activity;
	private final boolean isFocused;

	ShowKeyboardRunnable(GuePwdLoginActivity activity, boolean isFocused) {
		this.activity = activity;
		this.isFocused = isFocused;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.pwdEditText.getContext()
				.getSystemService(Service.INPUT_METHOD_SERVICE);
		if (isFocused) {
			imm.showSoftInput(activity.pwdEditText, 0);
		} else {
			imm.hideSoftInputFromWindow(activity.pwdEditText.getWindowToken(), 0);
		}
	}
}
