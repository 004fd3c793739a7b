/*
 * Help button of the mobile-deposit prompt: it closes the prompt before opening the help screen.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

/**
 * 打开帮助页面
 */
 class MyBankCardActionOpenListener implements View.OnClickListener {
    private final MyBankCardActionListener owner;

    MyBankCardActionOpenListener(final MyBankCardActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.owner.dialog.close();
        ActivityNavigator.openHelp(this.owner.owner.activity);
    }
}
