/*
 * Background task that, when the executor runs it, calls the activity's static access$300 helper
 * with the string captured at construction.
 */
package cn.com.garbeNo.open_account;



import org.androidannotations.api.BackgroundExecutor;
class RiskSecondTask extends BackgroundExecutor.Task {
    final OpenAccounRiskActivity_ activity;
    private final String json;

    RiskSecondTask(OpenAccounRiskActivity_ activity, String str, int i, String str2, String str3) {
        super(str, i, str2);
        this.activity = activity;
        // The fourth constructor value is kept here, and the first three go unchanged to
        // BackgroundExecutor.Task.
        this.json = str3;
    }

    @Override
    public void execute() {
        try {
            OpenAccounRiskActivity_.access$300(this.activity, this.json);
        } catch (Throwable th) {
            // Any Throwable goes to the default uncaught-exception handler rather than being
            // dropped on the background thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
