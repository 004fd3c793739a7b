/*
 * Passes each click to the activity's onViewClick, which branches on the clicked view's id.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
    final SubPurchaseConfirmActvity_ activity;

    ResultBackClickListener(SubPurchaseConfirmActvity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
