/*
 * Same as the redeem listener except that openSave receives true as its second argument;
 * netValueInfo and both flags are read from the owner at click time.
 */
package cn.com.garbeNo.product;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;

class SubmitPurchaseClickListener implements View.OnClickListener {
    final ProductDetailActivity owner;

    SubmitPurchaseClickListener(ProductDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSave(owner.activity, true, owner.netValueInfo, true, owner.subscribable, owner.fixedInvestable);
        owner.alertDialog.close();
    }
}
