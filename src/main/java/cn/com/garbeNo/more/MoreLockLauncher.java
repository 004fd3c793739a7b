/*
 * Builds one Intent for MoreLockActivity_ at construction, and starts it from the stored context
 * each time launch is called.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.content.Intent;

public class MoreLockLauncher {
	private final Intent intent;
	private Context context;

	public MoreLockLauncher(Context context) {
		super();
		this.context = context;
		intent = new Intent(context, MoreLockActivity_.class);
	}

	public void launch() {
		context.startActivity(intent);
	}

}
