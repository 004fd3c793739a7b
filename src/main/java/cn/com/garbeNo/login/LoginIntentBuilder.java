/*
 * Builds an explicit Intent that targets LoginActivity_ from the given context; callers read it
 * through getIntent.
 */
package cn.com.garbeNo.login;

import android.content.Context;
import android.content.Intent;

public class LoginIntentBuilder {
	
  private Context context;
  private final Intent intent;

  public LoginIntentBuilder(Context context) {
	this.context = context;
	intent = new Intent(context, LoginActivity_.class);
  }
 
  public Intent getIntent() {
    return intent;
  }
}
