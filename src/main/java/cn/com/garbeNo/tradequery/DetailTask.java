/*
 * Background task that calls TradeQueryDetailActivity_.requestWithdraw with the activity and the
 * string given at construction. The first three constructor arguments go unchanged to
 * BackgroundExecutor.Task, and any Throwable is passed to the default uncaught exception handler
 * instead of escaping.
 */
package cn.com.garbeNo.tradequery;


import org.androidannotations.api.BackgroundExecutor;
class DetailTask
  extends BackgroundExecutor.Task
{
  final TradeQueryDetailActivity_ activity;
  private final String key;
  
  DetailTask(TradeQueryDetailActivity_ paramTradeQueryDetailActivity_, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramTradeQueryDetailActivity_;
    this.key = paramString3;
  }
  
  @Override
  public void execute()
  {
    try
    {
      TradeQueryDetailActivity_.requestWithdraw(this.activity, this.key);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
