/*
 * Forwards each click, with the clicked view unchanged, to the notice activity's handleClick; it
 * keeps no state besides that activity reference.
 */
package cn.com.garbeNo.more;

import android.view.View;

/**
 * 更多消息-点击事件监听
 *
 */
class NoticeClickListener implements View.OnClickListener {
	
	final MoreNoticeActivity_ activity;
	
	NoticeClickListener(MoreNoticeActivity_ activity) {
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
