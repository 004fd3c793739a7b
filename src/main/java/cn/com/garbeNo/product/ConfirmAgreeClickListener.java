package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class ConfirmAgreeClickListener implements View.OnClickListener {
    final ProductDetailActivity owner;

    ConfirmAgreeClickListener(ProductDetailActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the risk screen through openRiskFromSave, then always closes owner.alertDialog
     * afterwards.
     */
    @Override
    public void onClick(View v) {
        ActivityNavigator.openRiskFromSave(owner.activity, true);
        owner.alertDialog.close();
    }
}
