/*
 * Closes the host's dialog and then logs the user out through UserSession, using the host's
 * activity reference as the context.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class ExitDialogClickListener implements View.OnClickListener {
	final MoreHelpActivity host;
	ExitDialogClickListener(MoreHelpActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.dialog.close();
		UserSession.logout(host.activity);
	}
}
