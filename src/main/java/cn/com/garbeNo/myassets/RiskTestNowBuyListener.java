/*
 * Confirm button of the not-yet-assessed dialog in the special-business purchase path. It opens
 * the risk assessment screen with true and does not close the dialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class RiskTestNowBuyListener implements android.view.View.OnClickListener {

    	final FundShareResultHandler owner;
    	RiskTestNowBuyListener(FundShareResultHandler handler)
    	{
    		super();
    		owner = handler;
    	}
        @Override
		public void onClick(android.view.View v) {
            ActivityNavigator.openRiskFromAssets(owner.owner.activity, true);
        }
    }
