package cn.com.garbeNo.myassets;

class MYAssetsInfoTask2 extends a.a.a.b {

    final MYAssetsInfoActivity_ activity;

    MYAssetsInfoTask2(MYAssetsInfoActivity_ activity, String name, int what, String msg) {
        super(name, what, msg);
        this.activity = activity;
    }

    @Override
    public void a() {
        // Every Throwable, Errors included, goes to the default uncaught-exception handler with
        // the current thread.
        try {
            MYAssetsInfoActivity_.access$200(activity );
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
