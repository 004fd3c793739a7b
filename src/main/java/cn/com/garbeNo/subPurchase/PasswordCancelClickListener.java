/*
 * Hides the soft keyboard for the password dialog, then dismisses that dialog. No sale is
 * submitted.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class PasswordCancelClickListener implements View.OnClickListener {
    final PasswordConfirmActivity activity;
    PasswordCancelClickListener(PasswordConfirmActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
    	CommonUtils.hideKeyboard(activity.activity,activity.passwordDialog);
		activity.passwordDialog.dismiss();
    }
}
