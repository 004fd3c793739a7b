/*
 * On a click it closes the AssetInfoActivity dialog first and then logs the user out through
 * UserSession, with the activity as the context for the logout.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.UserSession;

    /**
     * 点击弹窗确认按钮触发的事件,登出系统
     */
    class DialogConfirmClickListener implements android.view.View.OnClickListener {
    	final AssetInfoActivity owner;
    	DialogConfirmClickListener(AssetInfoActivity activity)
    	{
    		super();
    		owner = activity;
    	}

        @Override
        public void onClick(android.view.View v) {
            owner.dialog.close();
            UserSession.logout(owner);
        }
    }
