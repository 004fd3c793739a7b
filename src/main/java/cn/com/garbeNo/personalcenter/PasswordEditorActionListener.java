/*
 * Lets the keyboard action on the settings detail password field submit the same way the confirm
 * button does, through confirmPassword.
 */
package cn.com.garbeNo.personalcenter;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorActionListener implements android.widget.TextView.OnEditorActionListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	PasswordEditorActionListener(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
		// Only action id 6 submits; any other id goes straight to the false return.
		if (actionId == 6) {
			personalcentersettingdetailbaseactivity.confirmPassword();
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
