/*
 * Confirm button of the sign-out prompt on the card screen: it closes the owner's dialog, then
 * ends the session through UserSession.logout.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

/**
 * 退出确认
 */
 class MyBankCardExitConfirmListener implements View.OnClickListener {
    private final MyBankCardActivity owner;

    MyBankCardExitConfirmListener(final MyBankCardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dialog.close();
        UserSession.logout(this.owner);
    }
}
