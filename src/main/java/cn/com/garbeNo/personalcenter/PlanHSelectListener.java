/*
 * Handles FourthIndexCallback. It stores the investList entry at the given position as
 * selectedItem, then calls showPasswordDialog with the code "H".
 */
package cn.com.garbeNo.personalcenter;

import cn.com.garbeNo.adapter.FourthIndexCallback;

class PlanHSelectListener implements FourthIndexCallback {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;

	PlanHSelectListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
	}

	@Override
	public void onIndexAction(int position) {
		// selectedItem is assigned before the dialog opens, because the dialog call carries only
		// the code.
		personalcenterinvestlistactivity.selectedItem = personalcenterinvestlistactivity.investList.get(position);
		personalcenterinvestlistactivity.showPasswordDialog("H");
	}
}
