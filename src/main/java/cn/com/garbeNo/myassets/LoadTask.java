/*
 * Runs MyAssetsDetailActivity_.access$000 on the owning activity as a BackgroundExecutor task with
 * the given id, delay and group. Any Throwable goes to the default uncaught-exception handler.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class LoadTask extends BackgroundExecutor.Task {
    final MyAssetsDetailActivity_ owner;

    LoadTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group) {
        super(taskId, delay, group);
        owner = activity;
    }

    @Override
    public void execute() {
        try {
            MyAssetsDetailActivity_.access$000(owner);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
