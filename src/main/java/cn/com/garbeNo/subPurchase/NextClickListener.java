/*
 * Routes every click to the activity's handleAction, passing the clicked view so the activity can
 * branch on it.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final SubPurchaseActivity_ activity;

    NextClickListener(SubPurchaseActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.handleAction(view);
    }
}
