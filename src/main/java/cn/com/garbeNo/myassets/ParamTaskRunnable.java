/*
 * Background task that forwards its stored text and retry count to MyAssetsActivity_.access$500
 * when BackgroundExecutor runs it. The first three constructor values go to
 * BackgroundExecutor.Task. Any Throwable is passed to the thread's default uncaught-exception
 * handler instead of propagating.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class ParamTaskRunnable extends BackgroundExecutor.Task
{
  final MyAssetsActivity_ activity;
  private final int retries;
  private final String text;

  ParamTaskRunnable(MyAssetsActivity_ paramMyAssetsActivity, String paramString1, int paramInt, String paramString2, String paramString3, int paramInt1)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramMyAssetsActivity;
    this.text = paramString3;
    this.retries = paramInt1;
  }

  @Override
  public void execute()
  {
    try
    {
      MyAssetsActivity_.access$500(this.activity, this.text, this.retries);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
