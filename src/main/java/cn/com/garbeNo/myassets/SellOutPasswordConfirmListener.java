/*
 * Sends the password dialog's confirm button to confirmPassword, which rejects an empty entry
 * before any request is made.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellOutPasswordConfirmListener implements View.OnClickListener {
	final SellOutSureBaseActivity activity;

	SellOutPasswordConfirmListener(SellOutSureBaseActivity paramSellOutSureBaseActivity) {
		this.activity = paramSellOutSureBaseActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.confirmPassword();
	}
}
