/*
 * Click listener whose onClick forwards the clicked view, unchanged, to handleClick on the
 * PersonalCenterRiskActivity_ it was built with.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class RiskActivityButtonClickListener implements View.OnClickListener {
	final PersonalCenterRiskActivity_ activity;

	RiskActivityButtonClickListener(PersonalCenterRiskActivity_ activity) {
		this.activity = activity;
	}

	@Override public void onClick(android.view.View view) {
		activity.handleClick(view);
	}
}
