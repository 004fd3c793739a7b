package cn.com.garbeNo.myassets;

class LoadTask extends a.a.a.b {
    final MyAssetsDetailActivity_ owner;

    LoadTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group) {
        super(taskId, delay, group);
        owner = activity;
    }

    @Override
    public void a() {
        // Runs access$000 on the owner. Any throwable goes to the default uncaught handler rather
        // than staying inside the task.
        try {
            MyAssetsDetailActivity_.access$000(owner);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
