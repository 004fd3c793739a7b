package cn.com.garbeNo.product;

import android.view.View;
import cn.com.garbeNo.util.ActivityNavigator;

class FlagOffWithArgsClickListener implements View.OnClickListener {


	final ProductActivity activity;
	
	FlagOffWithArgsClickListener(ProductActivity p){
		this.activity = p;
	}
	@Override
	public void onClick(View v) {
		// Like FlagOnWithArgsClickListener but for a plan (isManualSaveIn false); trade info and
		// permissions are read at click time.
		ActivityNavigator.openSave(activity.activity, false, activity.fundTradeInfo, true,activity.canPurchase,activity.canSubscribe);
		activity.messageDialog.close();

	}

}
