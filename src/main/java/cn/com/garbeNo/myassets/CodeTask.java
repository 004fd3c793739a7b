/*
 * Wraps a call to MyAssetsDetailActivity_.access$100 with an int code in a BackgroundExecutor
 * task, so it runs under the given task id, delay and group.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class CodeTask extends BackgroundExecutor.Task {
    final MyAssetsDetailActivity_ owner;
    private final int code;

    CodeTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group, int code) {
        super(taskId, delay, group);
        owner = activity;
        this.code = code;
    }

    @Override
    public void execute() {
        try {
            MyAssetsDetailActivity_.access$100(owner, code);
        }
        catch (Throwable throwable) {
            // Any Throwable from the call goes to the default uncaught-exception handler for the
            // current thread instead of propagating out of execute().
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
