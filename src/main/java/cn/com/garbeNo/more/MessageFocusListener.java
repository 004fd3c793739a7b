/*
 * Forwards every focus change, gained or lost, to handleFocus of the held MoreMessageActivity_,
 * which decides whether to act.
 */
package cn.com.garbeNo.more;

import android.view.View;

class MessageFocusListener implements android.view.View.OnFocusChangeListener {
	final MoreMessageActivity_ activity;

	MessageFocusListener(MoreMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		activity.handleFocus(view, hasFocus);
	}
}
