package cn.com.garbeNo.login;


import org.androidannotations.api.BackgroundExecutor;
class CrashReportingTask extends BackgroundExecutor.Task {
  final LoginActivity_ activity;

  CrashReportingTask(LoginActivity_ activity, String string0, int threadPriority, String string1) {
    super(string0, threadPriority, string1);
    this.activity = activity;
  }

  @Override
  public void execute() {
    // Any Throwable from the base performLogin goes to the default uncaught exception handler
    // instead of propagating out of execute().
    try {
      LoginActivity_.callSuperPerformLogin(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
