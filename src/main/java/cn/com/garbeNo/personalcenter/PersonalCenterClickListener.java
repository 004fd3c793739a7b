/*
 * Forwards every click it receives to dispatchClick of the activity given at construction, with no
 * handling of its own.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * 点击侦听类
 */
class PersonalCenterClickListener implements View.OnClickListener {
    private final PersonalCenterActivity_ activity;

    PersonalCenterClickListener(PersonalCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dispatchClick(view);
    }
}
