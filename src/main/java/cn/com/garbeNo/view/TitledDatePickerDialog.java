/*
 * DatePickerDialog that keeps the caller's fixed title. The three ints go to the superclass as
 * year, month and day. The title is set after construction and again after every date change,
 * because the superclass's onDateChanged can retitle the dialog with the chosen date. Calling
 * super first lets the fixed title win.
 */
package cn.com.garbeNo.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class TitledDatePickerDialog
  extends DatePickerDialog
{
  private String title;
  
  public TitledDatePickerDialog(Context paramContext, DatePickerDialog.OnDateSetListener paramOnDateSetListener, int paramInt1, int paramInt2, int paramInt3, String paramString)
  {
    super(paramContext, paramOnDateSetListener, paramInt1, paramInt2, paramInt3);
    this.title = paramString;
    setTitle(this.title);
  }
  
  @Override
  public void onDateChanged(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    super.onDateChanged(paramDatePicker, paramInt1, paramInt2, paramInt3);
    setTitle(this.title);
  }
}
