/*
 * Runnable that keeps one data string and, when run, passes it with the activity to
 * PersonalCenterRiskActivity_.access$200.
 */
package cn.com.garbeNo.personalcenter;

class RiskLoadRunnable implements Runnable {
	final PersonalCenterRiskActivity_ activity;
	private final String data;

	RiskLoadRunnable(PersonalCenterRiskActivity_ activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override public void run() {
		PersonalCenterRiskActivity_.access$200(activity, data);
	}
}
