/*
 * Background task that runs the base loginWithPassword of LoginPwdActivity_ with the message it
 * was created with. Any throwable goes to the default uncaught-exception handler instead of
 * propagating out of the executor.
 */
package cn.com.garbeNo.login;

import org.androidannotations.api.BackgroundExecutor;

class LoginPwdTask extends BackgroundExecutor.Task
{
  final LoginPwdActivity_ activity;
  private final String message;

  LoginPwdTask(LoginPwdActivity_ paramLoginPwdActivity_, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramLoginPwdActivity_;
    this.message = paramString3;
  }

  @Override
  public void execute()
  {
    try
    {
      LoginPwdActivity_.callSuperLoginWithPassword(this.activity, this.message);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
