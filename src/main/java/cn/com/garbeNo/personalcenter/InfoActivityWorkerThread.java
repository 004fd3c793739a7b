/*
 * Background task that keeps a string from its constructor and, when executed, passes it to the
 * owner's getUrlContent.
 */
package cn.com.garbeNo.personalcenter;



import org.androidannotations.api.BackgroundExecutor;
class InfoActivityWorkerThread extends BackgroundExecutor.Task
{
  final PersonalCenterInfoActivity_ owner;
  private final String getPath;

  InfoActivityWorkerThread(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_, String threadName, int priority, String taskName, String paramString)
  {
    // The first three constructor values go unchanged to BackgroundExecutor.Task; only the last
    // one is kept here for execute.
    super(threadName, priority, taskName);
    owner = paramPersonalCenterInfoActivity_;
    getPath = paramString;
  }

  @Override
  public void execute() {
    try {
      owner.getUrlContent(getPath);
    } catch (Throwable localThrowable) {
      // Failures go to the thread's default uncaught exception handler
      Thread.getDefaultUncaughtExceptionHandler()
        .uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
