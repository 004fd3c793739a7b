/*
 * Click handler held by a ProductDetailActivity. owner.activity and owner.alertDialog are read at
 * click time, and the risk screen is requested before the dialog closes.
 */
package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class SignClickListener implements View.OnClickListener {
    final ProductDetailActivity owner;

    SignClickListener(ProductDetailActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the risk screen through openRiskFromAssets, then always closes owner.alertDialog.
     */
    @Override
    public void onClick(View v) {
        ActivityNavigator.openRiskFromAssets(owner.activity, true);
        owner.alertDialog.close();
    }
}
