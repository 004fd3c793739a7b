/*
 * Runnable that passes its stored message to MyAssetsActivity_.access$900 for the given activity
 * when run.
 */
package cn.com.garbeNo.myassets;

class StringActionRunnable
  implements Runnable
{
  final MyAssetsActivity_ activity;
  private final String message;

  StringActionRunnable(MyAssetsActivity_ paramMyAssetsActivity, String paramString)
  {
    this.activity = paramMyAssetsActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    MyAssetsActivity_.access$900(this.activity, this.message);
  }
}
