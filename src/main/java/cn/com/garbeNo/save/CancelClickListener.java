/*
 * Click handler that closes SaveActivity's pending dialog and does nothing else.
 */
package cn.com.garbeNo.save;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final SaveActivity activity;
	
	CancelClickListener(SaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.pendingDialog.close();
	}
}
