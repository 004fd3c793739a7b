/*
 * Wraps an explicit intent for OpenAccountActivity3_, built once from the given context, so
 * start() launches that screen from the same context.
 */
package cn.com.garbeNo.open_account;

import android.content.Context;
import android.content.Intent;

public class OpenAccountActivity3Starter
{
  private Context context;
  private final Intent intent;

  public OpenAccountActivity3Starter(Context context)
  {
    this.context = context;
    this.intent = new Intent(context, OpenAccountActivity3_.class);
  }

  public void start() {
    this.context.startActivity(this.intent);
  }
}
