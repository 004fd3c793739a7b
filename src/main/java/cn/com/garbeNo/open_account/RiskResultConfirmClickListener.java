/*
 * On click, this sets an OK result (-1) on the risk assessment activity and finishes it; when the
 * activity's fromOpen flag is set, the result Intent also carries the first risk entry's
 * riskabilityName.
 */
package cn.com.garbeNo.open_account;

import android.content.Intent;
import android.view.View;

import cn.com.garbeNo.bean.RiskResultInfoBean;

class RiskResultConfirmClickListener implements View.OnClickListener {
    final RiskAssessmentActivity activity;
    private final RiskResultInfoBean riskResult;

    RiskResultConfirmClickListener(RiskAssessmentActivity activity, RiskResultInfoBean riskResult) {
        this.activity = activity;
        this.riskResult = riskResult;
    }

    @Override
    public void onClick(View view) {
        if (activity.fromOpen) {
            Intent intent = new Intent();
            // riskinfo must hold at least one entry, or get(0) throws before any result is set.
            intent.putExtra("riskabilityName", riskResult.body.riskinfo.get(0).riskabilityName);
            activity.setResult(-1, intent);
        } else {
            activity.setResult(-1);
        }
        // Both branches reach finish, so the caller always gets the result set above.
        activity.finish();
    }
}
