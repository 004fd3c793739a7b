/*
 * Retest button of the high-risk warning in the special-business path. It opens the risk
 * assessment screen with true, then closes the warning stored in exitDialog.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.util.ActivityNavigator;

    class HighRiskRetestConfirmListener implements android.view.View.OnClickListener {
    	final FundShareResultHandler owner;
    	HighRiskRetestConfirmListener(FundShareResultHandler handler){
    		super();
    		owner = handler;
    	}
        @Override
		public void onClick(android.view.View v) {

            ActivityNavigator.openRiskFromAssets(owner.owner.activity, true);
            owner.owner.exitDialog.close();
        }
    }
