/*
 * Runs MyAssetsDetailActivity_.access$700 on the owning activity with a captured string, as a
 * BackgroundExecutor task with the given id, delay and group.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class SubmitTask extends BackgroundExecutor.Task {
    final MyAssetsDetailActivity_ owner;
    private final String text;

    SubmitTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group, String text) {
        super(taskId, delay, group);
        owner = activity;
        this.text = text;
    }

    @Override
    public void execute() {
        try {
            MyAssetsDetailActivity_.access$700(owner, text);
        }
        catch (Throwable throwable) {
            // Any Throwable from the call is passed to the default uncaught-exception handler
            // instead of propagating out of execute().
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
