/*
 * Spinner listener that copies the annualsalaryList element at the selected position into the
 * owner's selectedAnnualsalary; the list must match the spinner's item order and size.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectListener implements
		AdapterView.OnItemSelectedListener {

	final PersonalInfoActivity owner;

	SpinnerItemSelectListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.selectedAnnualsalary = owner.annualsalaryList
				.get(paramInt);
	}

	/**
	 * With nothing selected the previous value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
