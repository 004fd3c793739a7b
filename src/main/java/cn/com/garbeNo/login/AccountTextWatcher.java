package cn.com.garbeNo.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the account field: once it holds text, the "enter your account" error that
 * handleFocusChange shows for a blank account is hidden again, as focusing the field does.
 */
class AccountTextWatcher implements TextWatcher {
	final LoginBaseActivity activity;

	AccountTextWatcher(LoginBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(s) && activity.errorText.getVisibility() == View.VISIBLE) {
			activity.handleFocusChange(activity.accountEdit, true);
		}
	}
}
