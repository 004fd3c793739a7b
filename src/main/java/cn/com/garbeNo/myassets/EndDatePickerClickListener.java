/*
 * Opens a titled date picker for the end date, starting at the year, month and day taken from a
 * new DateUtil. The picked value goes to owner.endDateListener, and the dialog is kept in
 * owner.bottomSelector.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.view.TitledDatePickerDialog;

    class EndDatePickerClickListener implements android.view.View.OnClickListener {
    	final HoldingDetailActivity owner;
    	EndDatePickerClickListener(HoldingDetailActivity activity)
    	{
    		super();
    		owner = activity;
    	}

        @Override
        public void onClick(android.view.View v) {
            DateUtil dateUtil = new DateUtil();

            // The month from DateUtil is lowered by one because the picker counts months from 0,
            // which DateSetListener undoes by adding 1.
            owner.bottomSelector = new TitledDatePickerDialog(owner, owner.endDateListener, dateUtil.getYear(), dateUtil.getMonth()-1,
                    dateUtil.getDay(), "请选择结束时间!");
            owner.bottomSelector.show();
        }
    }
