package cn.com.garbeNo.more;

import android.view.View;

/**
 * Forwards every tap unchanged to handleClick of the MoreNoticeActivity_ it was built with.
 */
class NoticeClickListenerTwo implements android.view.View.OnClickListener {
	final MoreNoticeActivity_ activity;

	NoticeClickListenerTwo(MoreNoticeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
