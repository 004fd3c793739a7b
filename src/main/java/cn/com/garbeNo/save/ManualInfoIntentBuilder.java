/*
 * Builds an Intent aimed at SaveResultSuccessManualMoreInfoActivity_ from the given context, and
 * getIntent returns that same Intent object on each call.
 */
package cn.com.garbeNo.save;

import android.content.Context;
import android.content.Intent;

public class ManualInfoIntentBuilder
{
	private final Intent intent;
	private Context context;
	
	public ManualInfoIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, SaveResultSuccessManualMoreInfoActivity_.class);
	}
	
	public Intent getIntent() {
		return intent;
	}
}
