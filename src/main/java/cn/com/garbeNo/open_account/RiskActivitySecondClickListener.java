/*
 * Click listener that hands each click, with the clicked view, straight to the risk activity's
 * onViewClicked method and keeps no state of its own.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class RiskActivitySecondClickListener implements View.OnClickListener {
    final OpenAccounRiskActivity_ activity;

    RiskActivitySecondClickListener(OpenAccounRiskActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
