/*
 * Continue button of the high-risk warning in the valuation-state path. It opens the save screen
 * with the owner's fundInfo and false for both flags, then closes the warning in exitDialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class HighRiskBuyDismissListener implements android.view.View.OnClickListener {
    	final FundShareResultHandler owner;
    	HighRiskBuyDismissListener(FundShareResultHandler handler)
    	{
    		super();
    		owner = handler;
    	}

        @Override
		public void onClick(android.view.View v) {
            ActivityNavigator.openSave(owner.owner.activity, false, owner.owner.fundInfo, false, owner.owner.isSpecialBusiness, owner.owner.hasValuationState);
            owner.owner.exitDialog.close();
        }
    }
