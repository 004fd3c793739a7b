/*
 * Click handler owned by a ProductActivity. It reads owner.activity and owner.messageDialog only
 * when the click happens, so both must be set by then, and it asks for navigation before the
 * dialog closes.
 */
package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class AcceptClickListener implements View.OnClickListener {
    final ProductActivity owner;

    AcceptClickListener(ProductActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the risk screen through openRiskFromAssets, then always closes owner.messageDialog.
     */
    @Override
    public void onClick(View v) {
        ActivityNavigator.openRiskFromAssets(owner.activity, true);
        owner.messageDialog.close();
    }
}
