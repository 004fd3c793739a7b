/*
 * Background task for the info activity that passes its three constructor values unchanged to
 * BackgroundExecutor.Task and calls the owner's loadData when executed.
 */
package cn.com.garbeNo.personalcenter;



import org.androidannotations.api.BackgroundExecutor;
class InfoActivityLoadWorker extends BackgroundExecutor.Task
{
  final PersonalCenterInfoActivity_ owner;

  InfoActivityLoadWorker(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_, String threadName, int priority, String taskName)
  {
    super(threadName, priority, taskName);
    owner = paramPersonalCenterInfoActivity_;
  }

  @Override
  public void execute() {
    try {
      owner.loadData();
    } catch (Throwable localThrowable) {
      // A Throwable from loadData goes to the default uncaught exception handler rather than being
      // lost inside the task.
      Thread.getDefaultUncaughtExceptionHandler()
        .uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
