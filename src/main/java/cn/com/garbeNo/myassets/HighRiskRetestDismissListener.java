/*
 * Retest button of the high-risk warning in the valuation-state path. Its effect is the same as
 * HighRiskRetestConfirmListener: it opens risk assessment with true and closes exitDialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class HighRiskRetestDismissListener implements android.view.View.OnClickListener {
    	final FundShareResultHandler owner;
    	HighRiskRetestDismissListener(FundShareResultHandler handler)
    	{
    		super();
    		owner = handler;
    	}
        @Override
		public void onClick(android.view.View v) {
            ActivityNavigator.openRiskFromAssets(owner.owner.activity, true);
            owner.owner.exitDialog.close();
        }
    }
