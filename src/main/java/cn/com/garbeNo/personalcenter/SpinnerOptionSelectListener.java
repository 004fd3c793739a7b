/*
 * Spinner listener that copies the educationalList element at the selected position into the
 * owner's selectedEducational; the list must match the spinner's item order and size.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class SpinnerOptionSelectListener implements
		AdapterView.OnItemSelectedListener {

	final PersonalInfoActivity owner;

	SpinnerOptionSelectListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.selectedEducational = owner.educationalList
				.get(paramInt);
	}

	/**
	 * With nothing selected the previous value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
