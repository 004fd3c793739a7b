/*
 * Confirm button handler for the settings detail password dialog; it delegates to confirmPassword,
 * which checks the entered password and starts the plan change request.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class PasswordConfirmClickListener2 implements android.view.View.OnClickListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	PasswordConfirmClickListener2(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public void onClick(View v) {
		personalcentersettingdetailbaseactivity.confirmPassword();
	}
}
