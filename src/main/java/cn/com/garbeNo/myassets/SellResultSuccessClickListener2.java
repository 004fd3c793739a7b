/*
 * Forwards each click to the activity's handleClick with the clicked view; the activity tells
 * views apart, not this listener.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellResultSuccessClickListener2 implements View.OnClickListener {

    final SellResultSuccessActivity_ activity;

    SellResultSuccessClickListener2(SellResultSuccessActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }

}
