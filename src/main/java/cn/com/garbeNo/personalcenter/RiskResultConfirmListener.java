/*
 * Confirm action of the risk result dialog: it sets the result from the caller flags, then
 * finishes. With isFromPersonalCenterInfo, the first riskabilityName goes back as an extra. If
 * another flag is also set, the later setResult call, which has no data, is the result returned.
 */
package cn.com.garbeNo.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.garbeNo.bean.RiskResultInfoBean;

class RiskResultConfirmListener implements View.OnClickListener {
	final PersonalCenterRiskBaseActivity activity;
	private final RiskResultInfoBean riskInfoBean;

	RiskResultConfirmListener(PersonalCenterRiskBaseActivity activity, RiskResultInfoBean riskInfoBean) {
		this.activity = activity;
		this.riskInfoBean = riskInfoBean;
	}

	@Override public void onClick(android.view.View view) {
		Intent intent=new Intent();
		if (activity.isFromPersonalCenterInfo) {
			intent.putExtra("riskabilityName", riskInfoBean.body.riskinfo.get(0).riskabilityName);
			activity.setResult(Activity.RESULT_OK, intent);
		} 
		if (activity.isFromSave || activity.isFromAssets|| activity.isFromSubPurchase) {
			activity.setResult(Activity.RESULT_OK);
		}
		activity.finish();
	}
}
