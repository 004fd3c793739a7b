/*
 * Hands every click on its view to handleClick of the held MoreMessageActivity_.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MessageClickListenerSix implements android.view.View.OnClickListener {
	final MoreMessageActivity_ activity;

	MessageClickListenerSix(MoreMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
