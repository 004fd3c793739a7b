package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
/**
 * 加载银行卡列表的任务类
 */
class MyBankCardLoadTask extends BackgroundExecutor.Task {
    private final PersonalCenterMyBankCardActivity_ owner;

    MyBankCardLoadTask(PersonalCenterMyBankCardActivity_ owner, java.lang.String id, int flag, java.lang.String missingId) {
        super(id, flag, missingId);
        this.owner = owner;
    }

    @Override
    public void execute() {
        // Runs the base loadCardList through access$000; any Throwable goes to the default
        // uncaught handler instead of propagating out of a().
        try {
            PersonalCenterMyBankCardActivity_.access$000(this.owner);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
