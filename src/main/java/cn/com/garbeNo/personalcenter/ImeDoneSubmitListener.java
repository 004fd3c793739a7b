/*
 * Editor listener that calls the owner's onPasswordConfirmed when the keyboard's done action fires
 * and ignores every other action.
 */
package cn.com.garbeNo.personalcenter;

import android.view.KeyEvent;
import android.widget.TextView;

class ImeDoneSubmitListener implements
		TextView.OnEditorActionListener {

	final PersonalInfoActivity owner;

	ImeDoneSubmitListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		// 6 is the IME "done" action
		if (paramInt == 6)
			owner.onPasswordConfirmed();
		// Returning false leaves the action unconsumed, so the text view still runs its default
		// handling.
		return false;
	}
}
