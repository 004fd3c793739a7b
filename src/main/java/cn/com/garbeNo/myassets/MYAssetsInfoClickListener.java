package cn.com.garbeNo.myassets;

import android.view.View;

/**
 * Forwards every click unchanged to the activity's onClick dispatcher.
 */
class MYAssetsInfoClickListener implements View.OnClickListener {
	final MYAssetsInfoActivity_ activity;

	MYAssetsInfoClickListener(MYAssetsInfoActivity_ paramMYAssetsInfoActivity_) {
		this.activity = paramMYAssetsInfoActivity_;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.onClick(paramView);
	}
}
