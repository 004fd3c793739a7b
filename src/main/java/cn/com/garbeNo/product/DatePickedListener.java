/*
 * Turns the date chosen in a DatePickerDialog into zero-padded year-month-day text for
 * owner.actionDialog's title. It also stores the same digits as a yyyyMMdd integer in
 * owner.endDate.
 */
package cn.com.garbeNo.product;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final ProductDetailActivity owner;

    DatePickedListener(ProductDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        String day;
        // DatePicker months are zero-based, so 1 is added; monthOfYear 2 gives realMonth 3, which
        // is below 10 and is padded to "03".
        int realMonth = monthOfYear + 1;
        if (realMonth < 10) {
            month = "0";
        } else {
            month = "";
        }
        String paddedMonth = String.valueOf(month) + realMonth;
        if (dayOfMonth < 10) {
            day = "0";
        } else {
            day = "";
        }
        owner.actionDialog.setTitle(String.valueOf(year) + "-" + paddedMonth + "-" + (String.valueOf(day) + dayOfMonth));
        // The same digits without dashes are parsed as an int, so a later date gives a larger
        // number while the year has four digits.
        owner.endDate = Integer.parseInt(String.valueOf(year) + paddedMonth + (String.valueOf(day) + dayOfMonth));
    }
}
