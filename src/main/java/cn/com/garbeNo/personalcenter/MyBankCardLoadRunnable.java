/*
 * Holds an activity and a string; when run, it passes that fixed string to the activity's
 * loadData.
 */
package cn.com.garbeNo.personalcenter;

class MyBankCardLoadRunnable implements Runnable {
    private final PersonalCenterMyBankCardActivity_ owner;
    private final String text;

    MyBankCardLoadRunnable(final PersonalCenterMyBankCardActivity_ owner, final String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.loadData(this.text);
    }
}
