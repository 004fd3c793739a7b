/*
 * On click, opens the save screen through ActivityNavigator.openSave with second argument true and
 * the activity's current trade info and purchase and subscribe flags, then closes messageDialog.
 */
package cn.com.garbeNo.product;

import android.view.View;
import cn.com.garbeNo.util.ActivityNavigator;

class FlagOnWithArgsClickListener implements View.OnClickListener {

	final ProductActivity activity ;
	FlagOnWithArgsClickListener(ProductActivity p){
		this.activity = p;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.openSave(activity.activity, true, activity.fundTradeInfo, true,activity.canPurchase,activity.canSubscribe);
		activity.messageDialog.close();
	}

}
