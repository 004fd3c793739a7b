package cn.com.garbeNo.myassets;

class RefreshTask extends a.a.a.b {
    final MyAssetsDetailActivity_ owner;

    RefreshTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group) {
        super(taskId, delay, group);
        owner = activity;
    }

    @Override
    public void a() {
        // Runs access$400 on the owner. Any throwable goes to the default uncaught handler rather
        // than staying inside the task.
        try {
            MyAssetsDetailActivity_.access$400(owner);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
