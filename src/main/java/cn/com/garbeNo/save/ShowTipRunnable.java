/*
 * Does the same hand-off for auto-buy responses: run gives the stored message to
 * callSuperHandleAutoBuyResponse, so the superclass handler runs rather than the override that
 * re-posts.
 */
package cn.com.garbeNo.save;

class ShowTipRunnable implements Runnable {
    final SaveConfirmActivity_ activity;
    private final String message;

    ShowTipRunnable(SaveConfirmActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SaveConfirmActivity_.callSuperHandleAutoBuyResponse(this.activity, this.message);
    }
}
