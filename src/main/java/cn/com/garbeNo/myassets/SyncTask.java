/*
 * BackgroundExecutor task that calls MyAssetsActivity_.access$600 for the activity given at
 * construction; a Throwable from that call is caught and sent to the default uncaught exception
 * handler.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class SyncTask extends BackgroundExecutor.Task {

    SyncTask(MyAssetsActivity_ myassetsactivity_, String s, int i, String s1) {
        super(s, i, s1);
        activity = myassetsactivity_;
    }

    @Override
    public void execute() {
        try {
            MyAssetsActivity_.access$600(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    final MyAssetsActivity_ activity;
}
