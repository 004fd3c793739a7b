/*
 * Background task that, when the executor runs it, calls the activity's static access$000 helper.
 */
package cn.com.garbeNo.open_account;



import org.androidannotations.api.BackgroundExecutor;
class RiskFirstTask extends BackgroundExecutor.Task {
    final OpenAccounRiskActivity_ activity;

    RiskFirstTask(OpenAccounRiskActivity_ activity, String str, int i, String str2) {
        // The three constructor values are passed to BackgroundExecutor.Task unchanged.
        super(str, i, str2);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            OpenAccounRiskActivity_.access$000(this.activity);
        } catch (Throwable th) {
            // Any Throwable goes to the default uncaught-exception handler, so a failure is
            // reported rather than lost on the background thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
