/*
 * Confirm button of the not-yet-assessed dialog in the valuation-state purchase path. It opens the
 * risk assessment screen with true and does not close the dialog itself.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class RiskTestNowListener implements android.view.View.OnClickListener {
        final FundShareResultHandler owner;
        RiskTestNowListener(FundShareResultHandler handler)
        {
            super();
            owner = handler;
        }
        @Override
		public void onClick(android.view.View v) {
            ActivityNavigator.openRiskFromAssets(owner.owner.activity, true);
        }
    }
