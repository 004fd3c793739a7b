/*
 * Stores the date picked in the dialog as the end date, both as the dialog title in year-month-day
 * form and as an integer built from the same zero-padded digits.
 */
package cn.com.garbeNo.myassets;

class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
	final HoldingDetailActivity owner;
	DateSetListener(HoldingDetailActivity activity)
	{
		super();
		owner = activity;
	}

    @Override
    public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
        // DatePicker months start at 0, so 1 is added first. Values below 10 get a leading zero,
        // for example month 2 becomes "03" and day 7 becomes "07".
        String sMonth = ((month+1 < 10) ? "0" : "") + (month+1);
        String sDay = ((day < 10) ? "0" : "") + day;
        owner.datePickerDialog.setTitle(year + "-" + sMonth + "-" + sDay);
        // Zero padding keeps each part at a fixed width, so larger integers mean later dates;
        // DateRangeQueryListener relies on this when it compares beginDate with endDate.
        owner.endDate = Integer.parseInt(year + "" + sMonth + "" + sDay);
    }
}
