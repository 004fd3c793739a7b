/*
 * Cancel button of the install prompt: closes the installDialog that TabTouchListener stored on
 * its activity, nothing more.
 */
package cn.com.garbeNo.home;

import android.view.View;

class InstallCancelListener implements View.OnClickListener {
	final TabTouchListener parent;

	InstallCancelListener(TabTouchListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.installDialog.close();
	}
}
