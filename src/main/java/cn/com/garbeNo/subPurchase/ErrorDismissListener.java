/*
 * Closes the AlertMessageDialog stored as the clicked view's tag, then starts the login activity
 * through UserSession. PasswordConfirmActivity attaches it to the alert for resp_code 100002.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

class ErrorDismissListener implements View.OnClickListener {
	final PasswordConfirmActivity activity;

	ErrorDismissListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		((AlertMessageDialog) view.getTag()).close();
		UserSession.startLoginActivityOverTime(activity.activity, false, true);
	}
}
