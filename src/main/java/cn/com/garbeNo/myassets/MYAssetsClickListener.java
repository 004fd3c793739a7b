/*
 * Forwards every click it receives to onClick on the MYAssetsInfoActivity_ given at construction,
 * keeping no other state.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * <p>点击事件转发给界面</p>
 */
class MYAssetsClickListener implements android.view.View.OnClickListener {

	MYAssetsInfoActivity_ activity;
	MYAssetsClickListener(MYAssetsInfoActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
