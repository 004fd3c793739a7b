/*
 * Builds an explicit intent for LoginPwdActivity_ from the given context; start launches it from
 * that same context.
 */
package cn.com.garbeNo.login;

import android.content.Context;
import android.content.Intent;

public class LoginPwdLauncher
{
  private Context context;
  private final Intent intent;

  public LoginPwdLauncher(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, LoginPwdActivity_.class);
  }

  public void start()
  {
    this.context.startActivity(this.intent);
  }
}
