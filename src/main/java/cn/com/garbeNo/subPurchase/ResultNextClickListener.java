/*
 * Sends each click to the activity's onViewClick, which chooses its action from the clicked view's
 * id.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

class ResultNextClickListener implements View.OnClickListener {
    final SubPurchaseConfirmActvity_ activity;

    ResultNextClickListener(SubPurchaseConfirmActvity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
