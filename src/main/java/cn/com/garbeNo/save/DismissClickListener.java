/*
 * Click handler that only closes the pending dialog held by SaveActivity.
 */
package cn.com.garbeNo.save;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final SaveActivity activity;
	
	DismissClickListener(SaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
  public void onClick(android.view.View view) {
    activity.pendingDialog.close();
  }
}
