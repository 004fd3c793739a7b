/*
 * A BackgroundExecutor task that calls SubPurchaseActivity_.callSuperQueryTargetFunds when
 * executed. The id, delay and serial are passed to the base Task.
 */
package cn.com.garbeNo.subPurchase;



import org.androidannotations.api.BackgroundExecutor;
class ShowMessageTask extends BackgroundExecutor.Task {
    final SubPurchaseActivity_ activity;

    ShowMessageTask(SubPurchaseActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            SubPurchaseActivity_.callSuperQueryTargetFunds(activity);
        } catch (Throwable throwable) {
            // Any Throwable is passed to the default uncaught-exception handler with the current
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
