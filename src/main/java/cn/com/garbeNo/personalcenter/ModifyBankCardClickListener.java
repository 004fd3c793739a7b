/*
 * Forwards every click it receives to onViewClick of the activity given at construction, with no
 * handling of its own.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 点击侦听类
 */
class ModifyBankCardClickListener implements View.OnClickListener {
    private final PersonalCenterModifyBankCardActivity_ activity;

    ModifyBankCardClickListener(PersonalCenterModifyBankCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
