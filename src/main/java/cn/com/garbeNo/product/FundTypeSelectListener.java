/*
 * Handles a fund chosen from a type list: stores it as the activity's selectedFund, looks up its
 * type name from its fundtype code, and opens the product detail screen with both.
 */
package cn.com.garbeNo.product;

import cn.com.garbeNo.adapter.FundTypeActionListener;
import cn.com.garbeNo.bean.FundValSelect.FundTypeList;
import cn.com.garbeNo.util.ActivityNavigator;

class FundTypeSelectListener implements FundTypeActionListener {

	final ProductActivity activity;
	
	FundTypeSelectListener(ProductActivity p){
		this.activity = p;
	}
	@Override
	public void onTypeAction(FundTypeList action) {
		
		activity.selectedFund = action;

		String fundtype = activity.getTypeName(activity.selectedFund.fundtype) ;
		ActivityNavigator.openProductDetail(activity.activity, activity.selectedFund, fundtype);
		
	}

}
