/*
 * Forwards every click on the view it is attached to into the activity's onViewClick, passing the
 * view unchanged.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class BankCardClickListener2 implements View.OnClickListener {


	final PersonalCenterAddBankCardActivity_ outer;

	BankCardClickListener2(PersonalCenterAddBankCardActivity_ activity) {
		outer = activity;
	}

	@Override
	public void onClick(View view) {
		outer.onViewClick(view);
	}
}
