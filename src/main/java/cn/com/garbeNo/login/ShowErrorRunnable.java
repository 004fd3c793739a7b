package cn.com.garbeNo.login;

/**
 * Posted to the main handler so the base handleLoginResponse runs on the UI thread.
 */
class ShowErrorRunnable
implements Runnable
{
  final LoginPwdActivity_ activity;
  private final String message;

  ShowErrorRunnable(LoginPwdActivity_ paramLoginPwdActivity_, String paramString)
  {
    this.activity = paramLoginPwdActivity_;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    LoginPwdActivity_.callSuperHandleLoginResponse(this.activity, this.message);
  }
}
