/*
 * Click handler that passes the typeCode fixed at construction to the invest list activity's
 * confirmPassword, so one class serves every code.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class ValueClickListener implements android.view.View.OnClickListener {

	final PersonalCenterInvestListActivity personalcenterinvestlistactivity;
	private final String typeCode;

	ValueClickListener(PersonalCenterInvestListActivity personalcenterinvestlistactivity, String typeCode) {
		this.personalcenterinvestlistactivity = personalcenterinvestlistactivity;
		this.typeCode = typeCode;
	}

	@Override
	public void onClick(View v) {
		personalcenterinvestlistactivity.confirmPassword(typeCode);
	}
}
