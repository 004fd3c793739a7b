/*
 * Runs MYAssetsInfoActivity_.access$200 for the held activity as a BackgroundExecutor task; name,
 * what and msg pass unchanged to the Task constructor.
 */
package cn.com.garbeNo.myassets;


import org.androidannotations.api.BackgroundExecutor;
class MYAssetsInfoTask2 extends BackgroundExecutor.Task {

    final MYAssetsInfoActivity_ activity;

    MYAssetsInfoTask2(MYAssetsInfoActivity_ activity, String name, int what, String msg) {
        super(name, what, msg);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable, errors included, is handed to the default uncaught handler for the
        // current thread instead of leaving execute.
        try {
            MYAssetsInfoActivity_.access$200(activity );
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
