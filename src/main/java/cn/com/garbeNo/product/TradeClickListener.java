/*
 * Forwards the clicked view to owner.handleClick, so one method serves this button and the others
 * wired the same way.
 */
package cn.com.garbeNo.product;

import android.view.View;

class TradeClickListener implements View.OnClickListener {
    final ProductDetailActivityNew_ owner;

    TradeClickListener(ProductDetailActivityNew_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(v);
    }
}
