/*
 * Forwards every click to the activity's handleAction, passing the clicked view so the activity
 * can branch on it.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final SubPurchaseActivity_ activity;

    ResultClickListener(SubPurchaseActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.handleAction(view);
    }
}
