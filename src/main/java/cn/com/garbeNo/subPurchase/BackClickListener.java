/*
 * Sends each click to the activity's handleAction with the clicked view, which branches on that
 * view.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SubPurchaseActivity_ activity;

    BackClickListener(SubPurchaseActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.handleAction(view);
    }
}
