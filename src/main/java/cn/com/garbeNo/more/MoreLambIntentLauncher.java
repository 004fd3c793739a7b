package cn.com.garbeNo.more;

import android.content.Context;
import android.content.Intent;

/**
 * The intent for MoreLambActivityNew_ (the help list) is built once. Each launch() starts it from
 * the stored context.
 */
public class MoreLambIntentLauncher {
	private final Intent intent;
	private Context context;

	public MoreLambIntentLauncher(Context context) {
		this.context = context;
		intent = new Intent(context, MoreLambActivityNew_.class);
	}

	public void launch() {
		context.startActivity(intent);
	}
}
