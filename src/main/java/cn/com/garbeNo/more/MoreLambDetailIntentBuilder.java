package cn.com.garbeNo.more;

import android.content.Context;
import android.content.Intent;

/**
 * Intent builder for MoreLambDetailActivityNew_ (the detail text page). The caller adds the extras
 * the page reads and starts it.
 */
public class MoreLambDetailIntentBuilder {
	private final Intent intent;
	private Context context;

	public MoreLambDetailIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, MoreLambDetailActivityNew_.class);
	}

	/**
	 * Returns the same Intent instance each time, so extras added by callers build up on it.
	 */
	public Intent get() {
		return intent;
	}
}
