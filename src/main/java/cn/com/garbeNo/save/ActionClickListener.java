/*
 * Click handler for a SaveActivity dialog that closes the activity's pending dialog and then opens
 * the help screen through ActivityNavigator.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class ActionClickListener implements View.OnClickListener
{
	final SaveActivity activity;
	
	ActionClickListener(SaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
  public void onClick(android.view.View view) {
    activity.pendingDialog.close();
    ActivityNavigator.openHelp(activity.activity);
  }
}
