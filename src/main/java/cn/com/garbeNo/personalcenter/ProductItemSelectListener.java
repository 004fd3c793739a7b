/*
 * Handles FirstIndexCallback for the invest list: the position picks an entry of investList, which
 * is both stored as selectedItem and passed to ActivityNavigator.openValuationSettingDetail, with
 * the activity as the starting context.
 */
package cn.com.garbeNo.personalcenter;

import cn.com.garbeNo.adapter.FirstIndexCallback;
import cn.com.garbeNo.util.ActivityNavigator;

/**
 * Remembers the tapped investment and opens its plan change screen.
 */
class ProductItemSelectListener implements FirstIndexCallback {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;

	ProductItemSelectListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
	}

	@Override
	public void onIndexAction(int position) {
		personalcenterinvestlistactivity.selectedItem = personalcenterinvestlistactivity.investList.get(position);
		// The stored selectedItem is the same object the detail screen receives.
		ActivityNavigator.openValuationSettingDetail(personalcenterinvestlistactivity, personalcenterinvestlistactivity.selectedItem);
	}
}
