/*
 * Writes the date chosen in the expiry picker to the info activity's expiry button and unchecks
 * its long-term box.
 */
package cn.com.garbeNo.open_account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OpenAccountDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final OpenAccountInfoActivity activity;

  OpenAccountDateSetListener(OpenAccountInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
  {
    // The picker's month is zero-based, so year 2030, month 0 and day 5 become "2030-01-05" after
    // padding.
    monthOfYear += 1;
    String mZero = monthOfYear < 10 ? "0" : "";
    String strMonth = mZero + monthOfYear;
    mZero = dayOfMonth < 10 ? "0" : "";
    String strDay = mZero + dayOfMonth;
    activity.expiryButton.setText(new StringBuilder(String.valueOf(year)).append("-").append(strMonth).append("-").append(strDay).toString());
    activity.longTermCheckBox.setChecked(false);
  }
}
