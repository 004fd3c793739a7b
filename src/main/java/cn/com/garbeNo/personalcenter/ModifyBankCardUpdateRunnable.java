/*
 * Holds an activity and a string; when run, it passes that fixed string to the activity's
 * loadUpdateUI.
 */
package cn.com.garbeNo.personalcenter;

class ModifyBankCardUpdateRunnable implements Runnable {
    private final PersonalCenterModifyBankCardActivity_ owner;
    private final String text;

    ModifyBankCardUpdateRunnable(final PersonalCenterModifyBankCardActivity_ owner, final String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.loadUpdateUI(this.text);
    }
}
