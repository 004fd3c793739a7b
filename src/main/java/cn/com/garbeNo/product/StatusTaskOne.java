package cn.com.garbeNo.product;


import org.androidannotations.api.BackgroundExecutor;
class StatusTaskOne extends BackgroundExecutor.Task {
    final ProductDetailActivityNew_ owner;
    private final int code;

    StatusTaskOne(ProductDetailActivityNew_ owner, String name, int mode, String option, int code) {
        super(name, mode, option);
        this.owner = owner;
        this.code = code;
    }

    /**
     * Any Throwable from loadMarketData, errors included, goes to the default uncaught exception
     * handler instead of propagating out.
     */
    @Override
    public void execute() {
        try {
            owner.superLoadMarketData(code);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
