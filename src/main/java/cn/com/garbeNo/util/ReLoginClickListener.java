/*
 * Click handler for code 100002 in checkResponse when not silent. It closes the dialog held in the
 * view's tag, sets the user agent to null and opens the login page with finish and isOverTime set.
 */
package cn.com.garbeNo.util;

import android.content.Context;
import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class ReLoginClickListener implements View.OnClickListener
{
	private final Context context;
	
	ReLoginClickListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(View v)
	{
		AlertMessageDialog alertMessageDialog = (AlertMessageDialog) v.getTag();
		alertMessageDialog.close();
		
		// 清空用户的登录信息
		UserSession.setUserAgent(null);
		
		UserSession.startLoginActivityOverTime(context, true,
		        true);
	}

}
