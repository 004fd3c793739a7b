package cn.com.garbeNo.myassets;

class CodeTask extends a.a.a.b {
    final MyAssetsDetailActivity_ owner;
    private final int code;

    CodeTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group, int code) {
        super(taskId, delay, group);
        owner = activity;
        this.code = code;
    }

    @Override
    public void a() {
        // The code fixed at construction is passed to access$100. Any throwable goes to the
        // default uncaught handler rather than staying inside the task.
        try {
            MyAssetsDetailActivity_.access$100(owner, code);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
