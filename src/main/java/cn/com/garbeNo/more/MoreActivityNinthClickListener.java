/*
 * Forwards each click, with the clicked view unchanged, to the activity's handleClick; it keeps no
 * state besides that activity reference.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * 更多页面-点击事件监听
 *
 */
class MoreActivityNinthClickListener implements View.OnClickListener {
	
	final MoreActivity_ activity;
	
	MoreActivityNinthClickListener(MoreActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * 通用控件点击事件监听
	 */
	@Override
	public void onClick(View v) {
		activity.handleClick(v);
	}
}
