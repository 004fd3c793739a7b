/*
 * Checks a custom begin and end date on the holding-detail screen and stops with a toast on the
 * first problem. If the range is valid, it shows period1YearButton as the active period button,
 * runs a profit query for the custom range and closes the date dialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.R;

    class DateRangeQueryListener implements android.view.View.OnClickListener {
    	final HoldingDetailActivity owner;
    	DateRangeQueryListener(HoldingDetailActivity activity)
    	{
    		super();
    		owner = activity;
    	}
        @Override
        public void onClick(android.view.View v) {
            // A value of -1 means that date has not been chosen yet. Each failed check shows its
            // own toast and returns before any button or query is touched; the last check rejects
            // an end date earlier than the begin date.
            if (owner.beginDate == -1) {
                owner.showToast("请选择开始时间");
                return;
            } else if (owner.endDate == -1) {
                owner.showToast("请选择结束时间");
                return;
            } else if (owner.beginDate > owner.endDate) {
                owner.showToast("结束时间不能早于开始时间");
                return;
            }
            // The first button gets btn_white_1 and the next two get btn_white_2, all with blue
            // text and still clickable. period1YearButton gets the blue background and white text
            // and is made unclickable, so it reads as the selected one and cannot be tapped again.
            owner.period1MonthButton.setBackgroundResource(R.drawable.btn_white_1);
            owner.period3MonthButton.setBackgroundResource(R.drawable.btn_white_2);
            owner.period6MonthButton.setBackgroundResource(R.drawable.btn_white_2);
            owner.period1YearButton.setBackgroundResource(R.drawable.btn_blue03);
            owner.period1MonthButton.setTextColor(owner.getResources().getColor(R.color.blue_font));
            owner.period3MonthButton.setTextColor(owner.getResources().getColor(R.color.blue_font));
            owner.period6MonthButton.setTextColor(owner.getResources().getColor(R.color.blue_font));
            owner.period1YearButton.setTextColor(owner.getResources().getColor(R.color.white));
            owner.period1MonthButton.setClickable(true);
            owner.period3MonthButton.setClickable(true);
            owner.period6MonthButton.setClickable(true);
            owner.period1YearButton.setClickable(false);

            // The query uses -1 instead of a period. The dialog is closed only after the query is
            // issued.
            owner.queryProfitByPeriod(-1);
            owner.datePickerDialog.close();
        }

    }
