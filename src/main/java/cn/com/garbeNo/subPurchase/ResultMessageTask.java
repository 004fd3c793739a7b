package cn.com.garbeNo.subPurchase;

import a.a.a.b;

class ResultMessageTask extends b {
    final SubPurchaseConfirmActvity_ activity;
    private final String message;

    /**
     * message is passed to submitSale, so it carries the trade password.
     */
    ResultMessageTask(SubPurchaseConfirmActvity_ activity, String id, int delay, String serial, String message) {
        super(id, delay, serial);
        this.activity = activity;
        this.message = message;
    }

    public void a() {
        try {
            activity.submitSale(message);
        } catch (Throwable throwable) {
            // Failures go to the default uncaught exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
