/*
 * Handles the safe-exit confirmation: closes the activity's confirm dialog, then logs out through
 * UserSession with the activity.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class SafeExitClickListener implements View.OnClickListener {

	final PersonalCenterAddBankCardActivity outer;

	SafeExitClickListener(PersonalCenterAddBankCardActivity outer) {
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		outer.confirmDialog.close();
		UserSession
                .logout(outer);
	}
}
