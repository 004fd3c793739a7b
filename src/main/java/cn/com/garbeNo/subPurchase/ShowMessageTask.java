package cn.com.garbeNo.subPurchase;

import a.a.a.b;

class ShowMessageTask extends b {
    final SubPurchaseActivity_ activity;

    /**
     * id, delay and serial go to the superclass unchanged.
     */
    ShowMessageTask(SubPurchaseActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    public void a() {
        try {
            activity.queryTargetFunds();
        } catch (Throwable throwable) {
            // Failures go to the default uncaught exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
