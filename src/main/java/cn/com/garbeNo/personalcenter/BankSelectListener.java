/*
 * When a bank is picked in the spinner, adopts that bank's verification type if it has one, then
 * shows the agreement row for any type but "3" and hides it for "3".
 */
package cn.com.garbeNo.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class BankSelectListener implements
		android.widget.AdapterView.OnItemSelectedListener {

	final PersonalCenterAddBankCardActivity outer;

	BankSelectListener(PersonalCenterAddBankCardActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
							   int position, long id) {
		// An empty type keeps the current value, so the default "1" or an earlier bank's type
		// stays in force.
		if (!TextUtils.isEmpty(outer.bankCards.get(position).verifyType)) {
			outer.verifyType = outer.bankCards.get(position).verifyType;
		}
		if (!"3".equals(outer.verifyType)) {
			outer.agreementLayout.setVisibility(View.VISIBLE);
		} else {
			outer.agreementLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
