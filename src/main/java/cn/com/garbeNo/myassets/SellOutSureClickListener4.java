/*
 * Forwards each click, with its view, to handleClick on the SellOutSureActivity_ it holds.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class SellOutSureClickListener4 implements View.OnClickListener {
	final SellOutSureActivity_ activity;

	SellOutSureClickListener4(SellOutSureActivity_ paramSellOutSureActivity_) {
		this.activity = paramSellOutSureActivity_;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.handleClick(paramView);
	}
}
