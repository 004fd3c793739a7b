package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * Forwards the tapped view unchanged to dispatchClick, the handler shared by the centre
 * views.
 */
class PersonalCenterHelpClickListener implements android.view.View.OnClickListener {

	final PersonalCenterActivity_ personalcenteractivity_;

	PersonalCenterHelpClickListener(PersonalCenterActivity_ personalcenteractivity_) {
		this.personalcenteractivity_ = personalcenteractivity_;
	}

	@Override
	public void onClick(View view) {
		personalcenteractivity_.dispatchClick(view);
	}
}
