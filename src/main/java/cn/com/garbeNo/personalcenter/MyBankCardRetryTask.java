package cn.com.garbeNo.personalcenter;

/**
 * 任务类
 */
class MyBankCardRetryTask extends a.a.a.b {
    private final PersonalCenterMyBankCardActivity_ owner;
    private final int position;

    MyBankCardRetryTask(PersonalCenterMyBankCardActivity_ owner, java.lang.String id, int flag, java.lang.String missingId, final int position) {
        super(id, flag, missingId);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void a() {
        // Retries for the position captured at construction; any Throwable goes to the default
        // uncaught handler.
        try {
            this.owner.retry(this.position);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
