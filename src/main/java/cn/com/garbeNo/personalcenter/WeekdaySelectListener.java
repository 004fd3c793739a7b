/*
 * Records the weekday picked in the settings detail spinner as selectedDay, shifting each weekday
 * row up by one and keeping the prompt row as 0.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class WeekdaySelectListener implements AdapterView.OnItemSelectedListener {

	final PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity;

	WeekdaySelectListener(PersonalCenterSettingDetailBaseActivity personalcentersettingdetailbaseactivity) {
		this.personalcentersettingdetailbaseactivity = personalcentersettingdetailbaseactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
		// Worked values: row 1 ("星期一") stores 2, row 5 ("星期五") stores 6, and the prompt row 0
		// stores 0, which submit treats as no day chosen.
		if (position != 0) {
			personalcentersettingdetailbaseactivity.selectedDay = position + 1;
		} else {
			personalcentersettingdetailbaseactivity.selectedDay = 0;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
