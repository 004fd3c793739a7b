/*
 * Background task for the bank card activity that passes its three constructor values unchanged to
 * BackgroundExecutor.Task and calls the owner's loadData when executed.
 */
package cn.com.garbeNo.personalcenter;



import org.androidannotations.api.BackgroundExecutor;
class BankCardLoadWorker extends BackgroundExecutor.Task
{
  final PersonalCenterModifyBankCardActivity_ owner;

  BankCardLoadWorker(PersonalCenterModifyBankCardActivity_ paramPersonalCenterModifyBankCardActivity_, String threadName, int priority, String taskName)
  {
    super(threadName, priority, taskName);
    owner = paramPersonalCenterModifyBankCardActivity_;
  }

  @Override
  public void execute() {
    try {
      owner.loadData();
    } catch (Throwable localThrowable) {
      // Any Throwable from loadData is handed to the default uncaught exception handler instead of
      // ending silently inside the task.
      Thread.getDefaultUncaughtExceptionHandler()
        .uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
