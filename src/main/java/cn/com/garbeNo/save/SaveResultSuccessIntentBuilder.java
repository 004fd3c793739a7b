/*
 * Wraps an explicit Intent for SaveResultSuccessActivity_ created from the given context; build
 * returns that same instance every time, with no extras added.
 */
package cn.com.garbeNo.save;

import android.content.Context;
import android.content.Intent;

public class SaveResultSuccessIntentBuilder {

	private final Intent intent;
	private Context context;

	public SaveResultSuccessIntentBuilder(Context context) {
		super();
		this.context = context;
		intent = new Intent(context, SaveResultSuccessActivity_.class);
	}

	public Intent build() {
		return intent;
	}

}
