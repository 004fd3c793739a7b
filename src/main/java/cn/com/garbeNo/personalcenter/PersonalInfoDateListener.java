/*
 * Date listener that writes the picked validity date to the owner's button and invalidateDate
 * field, then clears the long-term check box.
 */
package cn.com.garbeNo.personalcenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PersonalInfoDateListener implements
		DatePickerDialog.OnDateSetListener {

	final PersonalInfoActivity owner;

	PersonalInfoDateListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {
		// Months arrive zero-based: year 2030, month 0, day 9 shows "2030-01-09" and stores
		// "20300109".
		int i = paramInt2 + 1;
		// Month and day are zero-padded to two digits
		String str2 = (i < 10 ? "0" : "") + i;
		String str3 = (paramInt3 < 10 ? "0" : "") + paramInt3;
		owner.validityButton.setText(paramInt1 + "-" + str2 + "-" + str3);
		owner.invalidateDate = (paramInt1 + str2 + str3);
		// Picking a date unchecks the long-term box so both are not set together.
		owner.longTermCheckBox.setChecked(false);
	}
}
