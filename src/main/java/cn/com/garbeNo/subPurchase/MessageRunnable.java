package cn.com.garbeNo.subPurchase;

/**
 * Holds a response string and hands it to the inherited parseTargetFunds when run.
 */
class MessageRunnable implements Runnable {
    final SubPurchaseActivity_ activity;
    private final String message;

    MessageRunnable(SubPurchaseActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        SubPurchaseActivity_.callSuperParseTargetFunds(activity, message);
    }
}
