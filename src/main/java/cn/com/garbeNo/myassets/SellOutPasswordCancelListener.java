/*
 * Closes the password dialog without submitting anything: it hides the soft keyboard for that
 * dialog first, then dismisses the dialog.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class SellOutPasswordCancelListener implements View.OnClickListener {
	final SellOutSureBaseActivity activity;

	SellOutPasswordCancelListener(SellOutSureBaseActivity paramSellOutSureBaseActivity) {
		this.activity = paramSellOutSureBaseActivity;
	}

	@Override
	public void onClick(View paramView) {
		CommonUtils.hideKeyboard(this.activity.activity, this.activity.dialog);
		this.activity.dialog.dismiss();
	}
}
