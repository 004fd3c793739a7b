/*
 * Routes each click to the held MoreMessageActivity_'s handleClick, passing the tapped view
 * unchanged.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MessageClickListenerOne implements android.view.View.OnClickListener {
	final MoreMessageActivity_ activity;

	MessageClickListenerOne(MoreMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}	
}
