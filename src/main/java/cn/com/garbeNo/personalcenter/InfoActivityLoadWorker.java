package cn.com.garbeNo.personalcenter;

import a.a.a.b;

/**
 * Runs the owner's loadData.
 */
class InfoActivityLoadWorker extends b
{
  final PersonalCenterInfoActivity_ owner;

  InfoActivityLoadWorker(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_, String threadName, int priority, String taskName)
  {
    // The name, priority and task name go to the superclass unchanged.
    super(threadName, priority, taskName);
    owner = paramPersonalCenterInfoActivity_;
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
