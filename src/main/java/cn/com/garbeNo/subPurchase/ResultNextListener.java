/*
 * Routes every click to SubPurchaseResultActivity.onViewClick, which branches on the view id.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class ResultNextListener implements View.OnClickListener {
    final SubPurchaseResultActivity activity;
    ResultNextListener(SubPurchaseResultActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
