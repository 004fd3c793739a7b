package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
/**
 * Runs MyAssetsDetailActivity_.access$400 on the owning activity as a BackgroundExecutor task with
 * the given id, delay and group. Any Throwable goes to the default uncaught-exception handler.
 */
class RefreshTask extends BackgroundExecutor.Task {
    final MyAssetsDetailActivity_ owner;

    RefreshTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group) {
        super(taskId, delay, group);
        owner = activity;
    }

    @Override
    public void execute() {
        try {
            MyAssetsDetailActivity_.access$400(owner);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
