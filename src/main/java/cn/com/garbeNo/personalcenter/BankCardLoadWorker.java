package cn.com.garbeNo.personalcenter;

import a.a.a.b;

/**
 * Runs the owner's loadData.
 */
class BankCardLoadWorker extends b
{
  final PersonalCenterModifyBankCardActivity_ owner;

  BankCardLoadWorker(PersonalCenterModifyBankCardActivity_ paramPersonalCenterModifyBankCardActivity_, String threadName, int priority, String taskName)
  {
    // The name, priority and task name go to the superclass unchanged.
    super(threadName, priority, taskName);
    owner = paramPersonalCenterModifyBankCardActivity_;
  }

  @Override
  public void a() {
    // Any Throwable from loadData goes to the default uncaught exception handler.
    try {
      owner.loadData();
    } catch (Throwable localThrowable) {
      Thread.getDefaultUncaughtExceptionHandler()
        .uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
