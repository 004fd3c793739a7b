/*
 * Lets the keyboard action on the invest list password field confirm with the typeCode fixed at
 * construction, in the same way ValueClickListener does.
 */
package cn.com.garbeNo.personalcenter;

import android.view.KeyEvent;
import android.widget.TextView;

class ValueEditorActionListener implements android.widget.TextView.OnEditorActionListener {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;
	private final String typeCode;

	ValueEditorActionListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity, String typeCode) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
		this.typeCode = typeCode;
	}

	@Override
	public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
		// Only action id 6 confirms; other ids are ignored.
		if (actionId == 6) {
			personalcenterinvestlistactivity.confirmPassword(typeCode);
		}
		// false leaves the action unconsumed, so the editor's default handling still runs.
		return false;
	}
}
