/*
 * Confirm button of the expired-assessment dialog in the special-business purchase path. It opens
 * the risk assessment screen with true and does not close the dialog itself.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class RiskExpiredBuyListener implements android.view.View.OnClickListener {
    	final FundShareResultHandler owner;
    	RiskExpiredBuyListener(FundShareResultHandler handler)
    	{
    		super();
    		owner = handler;
    	}
        @Override
		public void onClick(android.view.View v) {

            ActivityNavigator.openRiskFromAssets(owner.owner.activity, true);
        }
    }
