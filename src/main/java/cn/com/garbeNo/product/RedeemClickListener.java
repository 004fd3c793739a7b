/*
 * Starts the save screen with false as its second argument, plus the owner's netValueInfo and its
 * subscribable and fixedInvestable flags, then closes owner.alertDialog.
 */
package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class RedeemClickListener implements View.OnClickListener {
    final ProductDetailActivity owner;

    RedeemClickListener(ProductDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSave(owner.activity, false, owner.netValueInfo, true, owner.subscribable, owner.fixedInvestable);
        owner.alertDialog.close();
    }
}
