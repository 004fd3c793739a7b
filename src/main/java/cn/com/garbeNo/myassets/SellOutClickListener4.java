/*
 * Relays each click, with the clicked view, to handleClick on the SellOutActivity_ it was built
 * with.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellOutClickListener4 implements View.OnClickListener {
	final SellOutActivity_ activity;

	SellOutClickListener4(SellOutActivity_ paramSellOutActivity_) {
		this.activity = paramSellOutActivity_;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.handleClick(paramView);
	}
}
