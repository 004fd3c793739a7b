/*
 * Forwards each click to the activity's handleClick with the same view, so the activity decides
 * what the click does.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellResultSuccessClickListener implements View.OnClickListener {

    final SellResultSuccessActivity_ activity;

    SellResultSuccessClickListener(SellResultSuccessActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }

}
