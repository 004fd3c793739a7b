package cn.com.garbeNo.more;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Builder for the {@link MoreMessageActivity_ MoreMessageActivity_}
 */
public class MessageIntentLauncher {
	private final Intent intent;

	private Context context;

	/**
	 * Create an intent Builder for the {@link MoreMessageActivity_
	 * MoreMessageActivity_} class. Builder used to start the
	 * {@link MoreMessageActivity_ MoreMessageActivity_}.
	 * 
	 * @param context
	 *            It's necessary for some builder methods, and for starting the
	 *            activity
	 */
	public MessageIntentLauncher(Context context) {
		this.context = context;
		// Nothing is added to the intent, so the activity starts with no extras.
		intent = new Intent(context, MoreMessageActivity_.class);
	}

	/**
	 * Start the corresponding activity according to the Builder configuration.
	 */
	public void launch() {
		// context must be able to start activities; a non-activity context needs the new-task
		// flag.
		context.startActivity(intent);
	}
}
