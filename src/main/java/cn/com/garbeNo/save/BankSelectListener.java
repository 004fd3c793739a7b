/*
 * Handles a spinner selection on SaveActivity. It picks the matching prepare-order item from
 * selectedItems in buy mode, or from prepareItems otherwise. It then updates the activity's
 * minimum amount, the amount field's text and hint, the remembered selection for the current mode,
 * the customer account string and the bank icon. Buy and subscribe modes each keep their own
 * selection index, unset flag and hint string.
 */
package cn.com.garbeNo.save;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import cn.com.garbeNo.bean.QueryPrepareOrderBean;
import cn.com.garbeNo.util.CommonUtils;

class BankSelectListener implements android.widget.AdapterView.OnItemSelectedListener
{
	final SaveActivity activity;
	
	BankSelectListener(SaveActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id)
    {
		if (((SaveActivity)activity).isBuyMode)
		{
    		activity.prepareOrderItem = ((List<QueryPrepareOrderBean.Items>) activity.selectedItems).get(position);
		}
		else
		{
    		activity.prepareOrderItem = ((List<QueryPrepareOrderBean.Items>) activity.prepareItems)
    				.get(position);
		}
		
		// When minapplysum is empty, minAmountValue keeps the value left by an earlier selection
		// or by the activity.
		if (!TextUtils.isEmpty(activity.prepareOrderItem.minapplysum))
		{
			activity.minAmountValue = Double.parseDouble(activity.prepareOrderItem.minapplysum);
		}
		
		if (activity.minAmountValue != 0)
		{
			activity.minAmount = CommonUtils.formatAmount(activity.minAmountValue + "");
		}
		
		if (((SaveActivity)activity).isBuyMode)
		{
			// A different card was picked: clear the entered amount
			if (activity.buySelection != position)
			{
	    		((SaveActivity)activity).et_sum_number.setText("");
	    		activity.buyAmountUnset = true;
			}
			
    		activity.savedBuyAmount = activity.minAmountValue == 0 ? "请输入金额" : activity.minAmount + "元起";
				
    		((SaveActivity)activity).et_sum_number.setHint(activity.savedBuyAmount);
		}
		else
		{
			if (activity.subscribeSelection != position)
			{
				((SaveActivity)activity).et_sum_number.setText("");
	    		activity.subscribeAmountUnset = true;
			}
			
			activity.savedSubscribeAmount = activity.minAmountValue == 0 ? "请输入金额" : activity.minAmount + "元起";

    		((SaveActivity)activity).et_sum_number.setHint(activity.savedSubscribeAmount);
		}
			
		// The position is recorded only after the comparisons above, so the next selection can
		// tell whether the card changed.
		if (((SaveActivity)activity).isBuyMode)
		{
    		activity.buySelection = position;
		}
		else
		{
    		activity.subscribeSelection = position;
		}
		
		activity.customerAccount = (String) parent.getItemAtPosition(position);
		
		CommonUtils.setBankIcon(activity.prepareOrderItem.bankserial, activity.iv_save_tip);
	}

	@Override
	public void onNothingSelected(android.widget.AdapterView<?> parent) {}
}
