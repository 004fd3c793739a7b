package cn.com.garbeNo.subPurchase;

/**
 * Holds a response string and passes it to the inherited handleSaleResponse when run.
 */
class ErrorMessageRunnable implements Runnable {
    final SubPurchaseConfirmActvity_ activity;
    private final String message;

    ErrorMessageRunnable(SubPurchaseConfirmActvity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        SubPurchaseConfirmActvity_.callSuperHandleSaleResponse(activity, message);
    }
}
