/*
 * Takes the begin date picked in a date dialog, shows it as year-month-day in the owner's
 * datePickerDialog message and stores it in beginDate as a yyyyMMdd int.
 */
package cn.com.garbeNo.myassets;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BeginDateSetListener implements DatePickerDialog.OnDateSetListener {

	final HoldingDetailActivity owner;

	BeginDateSetListener(HoldingDetailActivity owner) {
		this.owner = owner;
	}
	

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Picker months start at 0, so index 2 becomes 3, padded to "03".
		monthOfYear+=1;
		String month = new StringBuilder().append(monthOfYear < 10 ? "0" : "").append(monthOfYear).toString();
		String day = new StringBuilder().append(dayOfMonth < 10 ? "0" : "").append(dayOfMonth).toString();
		owner.datePickerDialog.setMessage(new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString());
		owner.beginDate = Integer.parseInt(new StringBuilder().append(year).append(month).append(day).toString());
	}
}
