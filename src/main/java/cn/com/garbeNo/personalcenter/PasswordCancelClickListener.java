/*
 * Cancel handler for the settings detail password dialog: it hides the soft keyboard tied to
 * passwordDialog, then dismisses the dialog without submitting anything.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class PasswordCancelClickListener implements android.view.View.OnClickListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	PasswordCancelClickListener(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.hideKeyboard(personalcentersettingdetailbaseactivity.activity, personalcentersettingdetailbaseactivity.passwordDialog);
		// Nothing is sent, and a later submit builds a new dialog through showPasswordDialog.
		personalcentersettingdetailbaseactivity.passwordDialog.dismiss();
	}
}
