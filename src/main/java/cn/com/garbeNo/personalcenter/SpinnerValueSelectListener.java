/*
 * Spinner listener that copies the marriageList element at the selected position into the owner's
 * selectedMarriage; the list must match the spinner's item order and size.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class SpinnerValueSelectListener implements
		AdapterView.OnItemSelectedListener {

	final PersonalInfoActivity owner;

	SpinnerValueSelectListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.selectedMarriage = owner.marriageList.get(paramInt);
	}

	/**
	 * With nothing selected the previous value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
