/*
 * Stores one MyAssetsActivity_ at construction and sends every click it receives to that
 * activity's handleClick, where the outcome is decided.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * Passes the clicked view straight to handleClick, unchanged.
 */
class SettingsClickListener implements android.view.View.OnClickListener {

    SettingsClickListener(MyAssetsActivity_ myassetsactivity_) {
        activity = myassetsactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }

    final MyAssetsActivity_ activity;
}
