/*
 * Keeps one MyAssetsActivity_ reference and gives it each clicked view, so any per-view choice has
 * to be made inside that activity's shared handleClick.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * Passes the clicked view straight to handleClick.
 */
class DetailClickListener implements android.view.View.OnClickListener {

    DetailClickListener(MyAssetsActivity_ myassetsactivity_) {
        activity = myassetsactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }

    final MyAssetsActivity_ activity;
}
