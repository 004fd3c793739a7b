/*
 * Holds an activity and some error text until it runs, then calls MyAssetsActivity_.access$400
 * with both.
 */
package cn.com.garbeNo.myassets;

class ShowErrorRunnable2 implements Runnable {

    ShowErrorRunnable2(MyAssetsActivity_ myassetsactivity_, String s) {
        activity = myassetsactivity_;
        errorText = s;
    }

    @Override
    public void run() {
        MyAssetsActivity_.access$400(activity, errorText);
    }

    final MyAssetsActivity_ activity;
    private final String errorText;
}
