/*
 * Spinner listener that copies the investexpList element at the selected position into the owner's
 * selectedInvestexp; the list must match the spinner's item order and size.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class SpinnerEntrySelectListener implements
		AdapterView.OnItemSelectedListener {

	final PersonalInfoActivity owner;

	SpinnerEntrySelectListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.selectedInvestexp = owner.investexpList
				.get(paramInt);
	}

	/**
	 * With nothing selected the previous value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
