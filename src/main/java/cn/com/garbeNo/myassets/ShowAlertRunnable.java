/*
 * Captures an activity and a message string, then hands both to MyAssetsActivity_.access$100 when
 * it is run later.
 */
package cn.com.garbeNo.myassets;

class ShowAlertRunnable implements Runnable {

    ShowAlertRunnable(MyAssetsActivity_ myassetsactivity_, String s) {
        activity = myassetsactivity_;
        message = s;
    }

    @Override
    public void run() {
        MyAssetsActivity_.access$100(activity, message);
    }

    final MyAssetsActivity_ activity;
    private final String message;
}
