/*
 * Forwards each click to the success activity's handleClick, which chooses the action by the view
 * id.
 */
package cn.com.garbeNo.save;

import android.view.View;

class SaveResultSuccessClickListener implements View.OnClickListener {
	final SaveResultSuccessActivity_ activity;

	SaveResultSuccessClickListener(SaveResultSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
