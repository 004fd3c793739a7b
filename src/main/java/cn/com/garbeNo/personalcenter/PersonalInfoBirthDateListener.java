/*
 * Date listener that writes the picked date to the owner's birthday text as year-month-day and to
 * its birthday field as eight digits.
 */
package cn.com.garbeNo.personalcenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PersonalInfoBirthDateListener implements
		DatePickerDialog.OnDateSetListener {

	final PersonalInfoActivity owner;

	PersonalInfoBirthDateListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onDateSet(DatePicker paramDatePicker, int paramInt1,
			int paramInt2, int paramInt3) {
		// DatePicker months are zero-based, so 1 is added: year 1990, month 2, day 5 shows
		// "1990-03-05" and stores "19900305".
		int i = paramInt2 + 1;
		// Month and day are zero-padded to two digits
		String str = (i < 10 ? "0" : "") + i;
		String str1 = (paramInt3 < 10 ? "0" : "") + paramInt3;
		owner.birthdayText.setText(paramInt1 + "-" + str + "-" + str1);
		owner.birthday = (paramInt1 + str + str1);
	}
}
