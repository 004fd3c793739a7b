/*
 * Continue button of the high-risk warning in the special-business path. It opens the save screen
 * with the owner's fundInfo and true for both flags, then closes the warning in exitDialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class HighRiskBuyConfirmListener implements android.view.View.OnClickListener {
    	final FundShareResultHandler owner;
    	HighRiskBuyConfirmListener(FundShareResultHandler handler)
    	{
    		super();
    		owner = handler;
    	}
        @Override
		public void onClick(android.view.View v) {
            ActivityNavigator.openSave(owner.owner.activity, true, owner.owner.fundInfo, true, owner.owner.isSpecialBusiness, owner.owner.hasValuationState);
            owner.owner.exitDialog.close();
        }
    }
