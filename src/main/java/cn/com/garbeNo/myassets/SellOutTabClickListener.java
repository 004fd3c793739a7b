/*
 * Forwards each click to handleClick on the SellOutActivity_ given at construction, keeping no
 * other state.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * <p>点击事件转发给界面</p>
 */
class SellOutTabClickListener implements android.view.View.OnClickListener {

	SellOutActivity_ activity;
	SellOutTabClickListener(SellOutActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.handleClick(v);
	}
}
