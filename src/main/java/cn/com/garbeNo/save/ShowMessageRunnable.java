/*
 * Carries one response message to the main thread: run passes it to
 * SaveConfirmActivity_.callSuperHandlePurchaseResponse, which reaches the superclass handler
 * rather than the posting override.
 */
package cn.com.garbeNo.save;

class ShowMessageRunnable implements Runnable {
    final SaveConfirmActivity_ activity;
    private final String message;

    ShowMessageRunnable(SaveConfirmActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SaveConfirmActivity_.callSuperHandlePurchaseResponse(this.activity, this.message);
    }
}
