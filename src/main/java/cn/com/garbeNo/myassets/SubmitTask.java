package cn.com.garbeNo.myassets;

class SubmitTask extends a.a.a.b {
    final MyAssetsDetailActivity_ owner;
    private final String text;

    SubmitTask(MyAssetsDetailActivity_ activity, String taskId, int delay, String group, String text) {
        super(taskId, delay, group);
        owner = activity;
        this.text = text;
    }

    @Override
    public void a() {
        // The text fixed at construction is passed to access$700. Any throwable goes to the
        // default uncaught handler rather than staying inside the task.
        try {
            MyAssetsDetailActivity_.access$700(owner, text);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
