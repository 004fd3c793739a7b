/*
 * Cancel handler for the mobile-deposit prompt. It reaches the card screen through the action
 * listener and closes that screen's dialog.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 取消
 */
class MyBankCardActionCancelListener implements View.OnClickListener {
    private final MyBankCardActionListener owner;

    MyBankCardActionCancelListener(final MyBankCardActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.owner.dialog.close();
    }
}
