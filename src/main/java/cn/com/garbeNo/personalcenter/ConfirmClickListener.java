/*
 * Confirm handler for the invest list activity's exit dialog: it closes exitDialog, then logs the
 * user out through UserSession, using the activity as context.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ConfirmClickListener implements android.view.View.OnClickListener {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;

	ConfirmClickListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
	}

	@Override
	public void onClick(View v) {
		personalcenterinvestlistactivity.exitDialog.close();
		UserSession.logout(personalcenterinvestlistactivity.activity);
	}
}
