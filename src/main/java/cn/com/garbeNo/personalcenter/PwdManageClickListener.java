/*
 * Forwards every click it receives to onViewClick of the activity given at construction, with no
 * handling of its own.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 点击侦听类
 */
class PwdManageClickListener implements View.OnClickListener {
    private final PersonalCenterPwdManageActivity_ activity;

    PwdManageClickListener(PersonalCenterPwdManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
