/*
 * Wraps an explicit Intent for SaveResultFailActivity_ created from the given context; build
 * returns that same instance each time, with no extras added.
 */
package cn.com.garbeNo.save;

import android.content.Context;
import android.content.Intent;

public class SaveResultFailIntentBuilder {

	private final Intent intent;
	private Context context;

	public SaveResultFailIntentBuilder(Context context) {
		super();
		this.context = context;
		intent = new Intent(context, SaveResultFailActivity_.class);
	}

	public Intent build() {
		return intent;
	}

}
