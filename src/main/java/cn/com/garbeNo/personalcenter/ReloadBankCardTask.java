/*
 * Background task with no payload that, when BackgroundExecutor runs it, calls the add-bank-card
 * activity's access$900 entry point.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class ReloadBankCardTask extends BackgroundExecutor.Task
{
  final PersonalCenterAddBankCardActivity_ activity;

  ReloadBankCardTask(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramPersonalCenterAddBankCardActivity;
  }

  @Override
  public void execute()
  {
    try
    {
      PersonalCenterAddBankCardActivity_.access$900(this.activity);
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable is given to the default uncaught-exception handler of the current thread
      // instead of escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
