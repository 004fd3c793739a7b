/*
 * Confirm action for the logout dialog on MoreBaseActivity: it closes the activity's optionDialog
 * first and then ends the session through UserSession.logout.
 */
package cn.com.garbeNo.more;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

/**
 * 注销提示对话框确定按钮事件响应.
 *
 */
class LogoutDialogListenerTwo implements android.view.View.OnClickListener {
    final MoreBaseActivity activity;

    LogoutDialogListenerTwo(MoreBaseActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.optionDialog.close();      	        
        UserSession.logout(activity);    
    }

}
