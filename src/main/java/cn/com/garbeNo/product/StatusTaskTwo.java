package cn.com.garbeNo.product;


import org.androidannotations.api.BackgroundExecutor;
class StatusTaskTwo extends BackgroundExecutor.Task {
    final ProductDetailActivityNew_ owner;
    private final int code;

    StatusTaskTwo(ProductDetailActivityNew_ owner, String name, int mode, String option, int code) {
        super(name, mode, option);
        this.owner = owner;
        this.code = code;
    }

    /**
     * Any Throwable from loadNetValueRate, errors included, goes to the default uncaught exception
     * handler instead of propagating out.
     */
    @Override
    public void execute() {
        try {
            owner.superLoadNetValueRate(code);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
