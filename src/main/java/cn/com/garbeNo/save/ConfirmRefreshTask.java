package cn.com.garbeNo.save;


import org.androidannotations.api.BackgroundExecutor;
class ConfirmRefreshTask extends BackgroundExecutor.Task {
    final SaveConfirmActivity_ activity;

    ConfirmRefreshTask(SaveConfirmActivity_ activity, String action, int id, String s) {
        super(action, id, s);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable is passed to the default uncaught-exception handler with the current
        // thread instead of propagating out of execute().
        try {
            SaveConfirmActivity_.callSuperSubmitPurchase(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
