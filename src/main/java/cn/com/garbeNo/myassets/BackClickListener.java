/*
 * Holds the MyAssetsActivity_ it was built with, so clicks on any view it is attached to all
 * arrive at that activity's single handleClick.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * Passes the clicked view straight to handleClick.
 */
class BackClickListener implements android.view.View.OnClickListener {

    BackClickListener(MyAssetsActivity_ myassetsactivity_) {
        activity = myassetsactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }

    final MyAssetsActivity_ activity;
}
