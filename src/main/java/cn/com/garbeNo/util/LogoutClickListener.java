/*
 * Click handler for code 100002 in checkResponseSuccess. It closes the dialog stored as the
 * clicked view's tag, clears FormHttpClient.lastResponse and the user agent, then opens the login
 * page with finish and isOverTime set.
 */
package cn.com.garbeNo.util;

import android.content.Context;
import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class LogoutClickListener implements View.OnClickListener
{
	private final Context context;
	
	LogoutClickListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void onClick(View v)
	{
		AlertMessageDialog alertMessageDialog = (AlertMessageDialog) v.getTag();
		alertMessageDialog.close();
		
		FormHttpClient.lastResponse = null;
		
		UserSession.clearUserAgent();
		UserSession.startLoginActivityOverTime(context, true,
		        true);
	}
	
}
