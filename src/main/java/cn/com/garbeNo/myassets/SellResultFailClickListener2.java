/*
 * Passes each click, with the clicked view, to handleClick on the SellResultFailActivity_ it was
 * built with.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellResultFailClickListener2 implements View.OnClickListener {
	final SellResultFailActivity_ activity;

	SellResultFailClickListener2(SellResultFailActivity_ paramSellResultFailActivity_) {
		this.activity = paramSellResultFailActivity_;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.handleClick(paramView);
	}
}
