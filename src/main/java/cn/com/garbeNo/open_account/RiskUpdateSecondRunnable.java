/*
 * Runnable that calls the activity's static access$200 helper with the string captured at
 * construction; it catches nothing, so exceptions reach whichever thread runs it.
 */
package cn.com.garbeNo.open_account;

class RiskUpdateSecondRunnable implements Runnable {
    final OpenAccounRiskActivity_ activity;
    private final String current;

    RiskUpdateSecondRunnable(OpenAccounRiskActivity_ activity, String str) {
        this.activity = activity;
        this.current = str;
    }

    @Override
    public void run() {
        OpenAccounRiskActivity_.access$200(this.activity, this.current);
    }
}
