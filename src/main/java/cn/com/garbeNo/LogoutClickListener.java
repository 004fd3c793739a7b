/*
 * Button handler for the timeout dialog from checkSessionExpired. It takes the dialog from the
 * clicked view's tag, closes it, then starts login.
 */
package cn.com.garbeNo;

import android.view.View;

import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

class LogoutClickListener implements View.OnClickListener {

	final BaseActivity activity;

	LogoutClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		((AlertMessageDialog) view.getTag()).close();
		UserSession.startLoginActivity(activity.activity, false);
	}

}
