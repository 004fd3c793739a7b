/*
 * Turns a date picked in a DatePickerDialog into a zero-padded year-month-day string, shows it in
 * the fragment's actionDialog and stores it as an integer startDate.
 */
package cn.com.garbeNo.product;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final ProductDetailActivity fragment;

	DateSetListener(ProductDetailActivity f) {
		this.fragment = f;

	}

	@Override
	public void onDateSet(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added, and values under 10 get a leading zero:
		// monthOfYear 2 gives "03".
		String month = monthOfYear + 1 < 10 ? "0" : "";
		month += monthOfYear + 1;
		String day = dayOfMonth < 10 ? "0" : "";
		day += dayOfMonth;

		fragment.actionDialog.setMessage(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day).toString());
		// The same digits are joined without dashes, so day 5 of that month ends the integer in
		// 0305 and integers keep date order.
		fragment.startDate = Integer.parseInt(new StringBuilder()
				.append(year).append(month).append(day).toString());
	}
}
