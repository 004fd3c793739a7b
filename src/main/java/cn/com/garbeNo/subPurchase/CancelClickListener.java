/*
 * On click, calls ActivityNavigator.openRiskFromSubPurchase with the wrapped activity and flag
 * true, then closes the risk dialog held by the same base activity.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class CancelClickListener implements View.OnClickListener {
    final SubPurchaseBaseActivity activity;

    CancelClickListener(SubPurchaseBaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ActivityNavigator.openRiskFromSubPurchase(activity.activity, true);
        activity.riskDialog.close();
    }
}
