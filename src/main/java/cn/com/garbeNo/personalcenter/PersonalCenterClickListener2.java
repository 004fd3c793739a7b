package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * Forwards every click to the activity's dispatchClick, which dispatches on view id.
 */
class PersonalCenterClickListener2 implements View.OnClickListener {
	final PersonalCenterActivity_ activity;

	PersonalCenterClickListener2(PersonalCenterActivity_ activity) {
		this.activity = activity;
	}

	@Override public void onClick(android.view.View view) {
		activity.dispatchClick(view);
	}
}
