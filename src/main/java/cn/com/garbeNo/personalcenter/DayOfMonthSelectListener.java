/*
 * Records the monthly debit day picked in the settings detail spinner by writing the spinner
 * position straight into the activity's selectedDay.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class DayOfMonthSelectListener implements AdapterView.OnItemSelectedListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	DayOfMonthSelectListener(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the prompt, so it stores 0, meaning no day chosen; row 5, "每月第5日", stores 5.
		personalcentersettingdetailbaseactivity.selectedDay = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
