/*
 * Confirm handler for the settings detail exit dialog: it closes exitConfirmDialog, then logs the
 * user out through UserSession.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ExitConfirmClickListener implements android.view.View.OnClickListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	ExitConfirmClickListener(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public void onClick(View v) {
		// onViewClicked assigns exitConfirmDialog when it builds this dialog, so the field is set
		// before this click can happen.
		personalcentersettingdetailbaseactivity.exitConfirmDialog.close();
		UserSession.logout(personalcentersettingdetailbaseactivity.activity);
	}
}
