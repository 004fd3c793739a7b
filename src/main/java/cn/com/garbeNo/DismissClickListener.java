/*
 * Listener for the progress dialog's close button, set up by ActivityHandler case 333. It
 * dismisses the dialog and clears the activity's reference, so the next 333 builds a new dialog.
 */
package cn.com.garbeNo;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ActivityHandler handler;

	DismissClickListener(ActivityHandler paramActivityHandler) {
		this.handler = paramActivityHandler;
	}

	@Override
	public void onClick(View paramView) {
		if (handler.activity.progressDialog != null) {
			handler.activity.progressDialog.dismiss();
			handler.activity.progressDialog = null;
		}
	}
}
