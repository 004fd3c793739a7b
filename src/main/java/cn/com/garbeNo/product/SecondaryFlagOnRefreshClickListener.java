package cn.com.garbeNo.product;

import android.view.View;
import cn.com.garbeNo.util.ActivityNavigator;

class SecondaryFlagOnRefreshClickListener implements View.OnClickListener {

	final ProductActivity activity;
	SecondaryFlagOnRefreshClickListener(ProductActivity p){
		this.activity = p;
	}
	@Override
	public void onClick(View v) {
		// Opens the risk page with flag true, then closes messageDialog, which must be non-null.
		ActivityNavigator.openRiskFromAssets(activity.activity, true);
		activity.messageDialog.close();

	}

}
