/*
 * Spinner listener that stores the key of the workcodeList element at the selected position in the
 * owner's workcode; the list must follow the spinner's order.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class SpinnerKeySelectListener implements
		AdapterView.OnItemSelectedListener {

	final PersonalInfoActivity owner;

	SpinnerKeySelectListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		owner.workcode = owner.workcodeList.get(paramInt).key;
	}

	/**
	 * With nothing selected the previous value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
