/*
 * Handles ThirdIndexCallback. It stores the investList entry at the given position as
 * selectedItem, then calls showPasswordDialog with the code "A".
 */
package cn.com.garbeNo.personalcenter;

import cn.com.garbeNo.adapter.ThirdIndexCallback;

class PlanASelectListener implements ThirdIndexCallback {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;

	PlanASelectListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
	}

	@Override
	public void onIndexAction(int position) {
		// selectedItem is assigned before the dialog opens, because the dialog call carries only
		// the code.
		personalcenterinvestlistactivity.selectedItem = personalcenterinvestlistactivity.investList.get(position);
		personalcenterinvestlistactivity.showPasswordDialog("A");
	}
}
