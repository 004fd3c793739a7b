/*
 * Handles the button of the sale screen's logout dialog: it closes the activity's confirmDialog
 * first, then calls UserSession.logout with that activity.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class SellOutDialogCancelListener implements View.OnClickListener {
	final SellOutSureBaseActivity activity;

	SellOutDialogCancelListener(SellOutSureBaseActivity paramSellOutSureBaseActivity) {
		this.activity = paramSellOutSureBaseActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.confirmDialog.close();
		UserSession.logout(this.activity);
	}
}
