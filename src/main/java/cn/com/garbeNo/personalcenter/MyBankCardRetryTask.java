/*
 * Background task whose execute calls the owner's retry with the position fixed at construction.
 * Any Throwable goes to the thread's default uncaught-exception handler instead of leaving
 * execute.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 任务类
 */
class MyBankCardRetryTask extends BackgroundExecutor.Task {
    private final PersonalCenterMyBankCardActivity_ owner;
    private final int position;

    MyBankCardRetryTask(PersonalCenterMyBankCardActivity_ owner, java.lang.String id, int flag, java.lang.String missingId, final int position) {
        // The id, flag and missing-id values are passed unchanged to the base task.
        super(id, flag, missingId);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void execute() {
        try {
            this.owner.retry(this.position);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
