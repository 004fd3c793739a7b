/*
 * Click listener that calls the owner's onPasswordConfirmed on every click, ignoring which view
 * was clicked.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class PersonalInfoSubmitClickListener implements
		View.OnClickListener {

	final PersonalInfoActivity owner;

	PersonalInfoSubmitClickListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onClick(View paramView) {
		owner.onPasswordConfirmed();
	}
}
