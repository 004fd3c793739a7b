/*
 * Holds an activity, a string and a page index, fixed at construction. When run, it passes both
 * values to the activity's userQueryFunds.
 */
package cn.com.garbeNo.personalcenter;

class MyBankCardRetryRunnable implements Runnable {
    private final PersonalCenterMyBankCardActivity_ owner;
    private final String text;
    private final int pageIndex;

    MyBankCardRetryRunnable(final PersonalCenterMyBankCardActivity_ owner, final String text, final int pageIndex) {
        this.owner = owner;
        this.text = text;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        this.owner.userQueryFunds(this.text, this.pageIndex);
    }
}
