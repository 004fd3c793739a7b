/*
 * Background task that calls the owner's modifyBankCard in execute. Any Throwable, including
 * Errors, goes to the thread's default uncaught-exception handler instead of leaving execute.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 执行修改银行卡的任务类
 */
class ModifyBankCardTask extends BackgroundExecutor.Task {
    private final PersonalCenterModifyBankCardActivity_ owner;

    ModifyBankCardTask(PersonalCenterModifyBankCardActivity_ owner, java.lang.String id, int flag, java.lang.String missingId) {
        // The id, flag and missing-id values are passed unchanged to the base task.
        super(id, flag, missingId);
        this.owner = owner;
    }

    @Override
    public void execute() {
        try {
            this.owner.modifyBankCard();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
