/*
 * Closes the owning activity's exit dialog and then logs the user out through UserSession when the
 * confirm button is tapped.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ExitConfirmListener implements View.OnClickListener {
	
	final SaveConfirmActivity owner;

	ExitConfirmListener(SaveConfirmActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exitDialog.close();
		UserSession.logout(owner);
	}

}
