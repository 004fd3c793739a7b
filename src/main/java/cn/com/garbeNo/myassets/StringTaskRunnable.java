/*
 * Runnable that passes its stored message to MyAssetsActivity_.access$700 for the given activity
 * when run.
 */
package cn.com.garbeNo.myassets;

class StringTaskRunnable
  implements Runnable
{
  final MyAssetsActivity_ activity;
  private final String message;

  StringTaskRunnable(MyAssetsActivity_ paramMyAssetsActivity, String paramString)
  {
    this.activity = paramMyAssetsActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    MyAssetsActivity_.access$700(this.activity, this.message);
  }
}
