/*
 * Hands each click and its view, unchanged, to onViewClicked on the
 * PersonalCenterSettingDetailActivity_ it was built with; nothing else is stored.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class SettingDetailSixthClickListener implements android.view.View.OnClickListener {

	final PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_;

	SettingDetailSixthClickListener(PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_) {
		this.personalcentersettingdetailactivity_ = personalcentersettingdetailactivity_;
	}

	@Override
	public void onClick(View view) {
		personalcentersettingdetailactivity_.onViewClicked(view);
	}
}
