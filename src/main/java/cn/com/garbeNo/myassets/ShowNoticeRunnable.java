/*
 * Captures an activity, a message and an int index, then passes all three unchanged to
 * MyAssetsActivity_.access$200 when it runs.
 */
package cn.com.garbeNo.myassets;

class ShowNoticeRunnable implements Runnable {

    ShowNoticeRunnable(MyAssetsActivity_ myassetsactivity_, String s, int i) {
        activity = myassetsactivity_;
        message = s;
        index = i;
    }

    @Override
    public void run() {
        MyAssetsActivity_.access$200(activity, message, index);
    }

    final MyAssetsActivity_ activity;
    private final String message;
    private final int index;
}
