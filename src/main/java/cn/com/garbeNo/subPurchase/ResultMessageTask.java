/*
 * A BackgroundExecutor task that passes its stored string to
 * SubPurchaseConfirmActvity_.callSuperSubmitSale when executed. The id, delay and serial are
 * handed to the base Task.
 */
package cn.com.garbeNo.subPurchase;



import org.androidannotations.api.BackgroundExecutor;
class ResultMessageTask extends BackgroundExecutor.Task {
    final SubPurchaseConfirmActvity_ activity;
    private final String message;

    ResultMessageTask(SubPurchaseConfirmActvity_ activity, String id, int delay, String serial, String message) {
        super(id, delay, serial);
        this.activity = activity;
        this.message = message;
    }

    public void execute() {
        try {
            SubPurchaseConfirmActvity_.callSuperSubmitSale(activity, message);
        } catch (Throwable throwable) {
            // Any Throwable is passed to the default uncaught-exception handler with the current
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
