/*
 * Confirm button of the close-card prompt. It closes the account at the row position captured when
 * the prompt was built.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 注销银行卡确认
 */
 class MyBankCardCloseConfirmListener implements View.OnClickListener {
    private final MyBankCardActivity owner;
    private final int position;

    MyBankCardCloseConfirmListener(final MyBankCardActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // closeAccount finishes before the prompt is closed on the next line.
        this.owner.closeAccount(this.position);
        this.owner.confirmDialog.close();
    }
}
