/*
 * Confirm action for the logout dialog on GesturePwdConfirmActivity: it closes that activity's
 * logoutDialog and then logs the user out through UserSession.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

/**
 * 手势密码页面注销点击事件监听类
 *
 */
class LockPwdStep1LogoutListener implements android.view.View.OnClickListener {
	final GesturePwdConfirmActivity owner;

	LockPwdStep1LogoutListener(GesturePwdConfirmActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.logoutDialog.close();
		UserSession.logout(owner);		
	}	

}
