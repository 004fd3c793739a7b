/*
 * Handles the confirm button of the expired-risk-test dialog: opens the risk screen through
 * ActivityNavigator with the flag true, then closes the activity's riskDialog.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class RiskTestExpiredListener
  implements View.OnClickListener
{
  final SubPurchaseBaseActivity activity;

  RiskTestExpiredListener(SubPurchaseBaseActivity paramSubPurchaseActivity)
  {
    this.activity = paramSubPurchaseActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ActivityNavigator.openRiskFromSubPurchase(this.activity.activity, true);
    this.activity.riskDialog.close();
  }
}
