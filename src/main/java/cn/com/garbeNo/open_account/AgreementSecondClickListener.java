/*
 * Click listener that hands each click, with the clicked view, straight to the activity's
 * handleClick method and keeps no state of its own.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class AgreementSecondClickListener implements View.OnClickListener {
    final OpenAccountAgreementActivity_ activity;

    AgreementSecondClickListener(OpenAccountAgreementActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
