/*
 * Lets the keyboard submit the password: editor action code 6, the IME done action, calls
 * confirmPassword, and returning false leaves the event unconsumed for default handling.
 */
package cn.com.garbeNo.myassets;

import android.view.KeyEvent;
import android.widget.TextView;

class SellOutEditorActionListener implements TextView.OnEditorActionListener {
	final SellOutSureBaseActivity activity;

	SellOutEditorActionListener(SellOutSureBaseActivity paramSellOutSureBaseActivity) {
		this.activity = paramSellOutSureBaseActivity;
	}

	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		if (paramInt == 6)
			this.activity.confirmPassword();
		return false;
	}
}
