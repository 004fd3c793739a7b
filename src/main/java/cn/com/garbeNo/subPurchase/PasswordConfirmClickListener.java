/*
 * Sends a click on the password dialog's OK button to confirmPassword, which validates the input
 * and submits.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class PasswordConfirmClickListener implements View.OnClickListener {
    final PasswordConfirmActivity activity;
    PasswordConfirmClickListener(PasswordConfirmActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
    	activity.confirmPassword();
    }
}
