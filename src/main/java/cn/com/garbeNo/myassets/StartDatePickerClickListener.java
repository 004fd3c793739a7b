/*
 * Opens a titled date picker for the begin date, starting at the year, month and day from a new
 * DateUtil. The result goes to owner.beginDateListener, and the dialog is kept in
 * owner.bottomSelector.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.view.TitledDatePickerDialog;

    class StartDatePickerClickListener implements android.view.View.OnClickListener {
    	final HoldingDetailActivity owner;
    	StartDatePickerClickListener(HoldingDetailActivity activity)
    	{
    		super();
    		owner = activity;
    	}

        @Override
        public void onClick(android.view.View v) {
            DateUtil dateUtil = new DateUtil();

            // The month is lowered by one because the picker counts months from 0. Each click
            // creates a new dialog and replaces the one held in bottomSelector.
            owner.bottomSelector = new TitledDatePickerDialog(owner, owner.beginDateListener, dateUtil.getYear(),
                                                        dateUtil.getMonth() - 1, dateUtil.getDay(), "请选择开始时间!");
            owner.bottomSelector.show();
        }
    }
