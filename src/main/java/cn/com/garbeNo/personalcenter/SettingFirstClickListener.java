package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * Forwards the tapped view unchanged to handleClick, the handler shared by the setting
 * views.
 */
class SettingFirstClickListener implements android.view.View.OnClickListener {

	final PersonalCenterSettingActivity_ personalcentersettingactivity_;

	SettingFirstClickListener(PersonalCenterSettingActivity_ personalcentersettingactivity_) {
		this.personalcentersettingactivity_ = personalcentersettingactivity_;
	}

	@Override
	public void onClick(View view) {
		personalcentersettingactivity_.handleClick(view);
	}
}
