/*
 * Handles the fail screen's logout dialog button: it closes the activity's confirmDialog first,
 * then calls UserSession.logout with that activity.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class SellResultFailConfirmListener implements View.OnClickListener {
	final SellResultFailBaseActivity activity;

	SellResultFailConfirmListener(SellResultFailBaseActivity paramSellResultFailBaseActivity) {
		this.activity = paramSellResultFailBaseActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.confirmDialog.close();
		UserSession.logout(this.activity);
	}
}
