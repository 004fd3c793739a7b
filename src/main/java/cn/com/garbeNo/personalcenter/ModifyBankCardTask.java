package cn.com.garbeNo.personalcenter;

/**
 * 执行修改银行卡的任务类
 */
class ModifyBankCardTask extends a.a.a.b {
    private final PersonalCenterModifyBankCardActivity_ owner;

    ModifyBankCardTask(PersonalCenterModifyBankCardActivity_ owner, java.lang.String id, int flag, java.lang.String missingId) {
        super(id, flag, missingId);
        this.owner = owner;
    }

    @Override
    public void a() {
        // Runs modifyBankCard; any Throwable goes to the default uncaught handler instead of
        // propagating out of a().
        try {
            this.owner.modifyBankCard();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
