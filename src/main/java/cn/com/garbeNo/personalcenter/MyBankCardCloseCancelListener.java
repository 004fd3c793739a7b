/*
 * Cancel button of the close-card prompt: it closes confirmDialog without calling closeAccount, so
 * the card list stays unchanged.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 注销银行卡取消
 */
class MyBankCardCloseCancelListener implements View.OnClickListener {
    private final MyBankCardActivity owner;

    MyBankCardCloseCancelListener(final MyBankCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.confirmDialog.close();
    }
}
