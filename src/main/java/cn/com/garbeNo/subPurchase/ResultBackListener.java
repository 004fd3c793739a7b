/*
 * Hands each click to SubPurchaseResultActivity.onViewClick, which switches on the view id.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class ResultBackListener implements View.OnClickListener {
    final SubPurchaseResultActivity activity;
    ResultBackListener(SubPurchaseResultActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
