/*
 * Passes each click to the activity's handleClick with the same view, keeping all click handling
 * inside the activity.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellResultSuccessClickListener3 implements View.OnClickListener {

    final SellResultSuccessActivity_ activity;

    SellResultSuccessClickListener3(SellResultSuccessActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }

}
