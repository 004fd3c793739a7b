/*
 * Passes each tap to handleClick of the held MoreMessageActivity_, which decides what the tapped
 * view does.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MessageClickListenerThree implements android.view.View.OnClickListener {
	final MoreMessageActivity_ activity;

	MessageClickListenerThree(MoreMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
