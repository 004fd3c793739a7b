/*
 * Cancels the invest list activity's password dialog: it hides the soft keyboard for that dialog,
 * then dismisses it.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class CancelDialogClickListener implements android.view.View.OnClickListener {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;

	CancelDialogClickListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, while the dialog is still showing, and only after that is
		// the dialog dismissed.
		CommonUtils.hideKeyboard(personalcenterinvestlistactivity.activity, personalcenterinvestlistactivity.passwordDialog);
		personalcenterinvestlistactivity.passwordDialog.dismiss();
	}
}
