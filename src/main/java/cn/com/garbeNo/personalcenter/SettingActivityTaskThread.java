/*
 * Background task for the settings activity with no extra arguments; when BackgroundExecutor runs
 * it, it calls access$000 on the activity.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class SettingActivityTaskThread extends BackgroundExecutor.Task {

	final PersonalCenterSettingActivity_ personalcentersettingactivity_;

	SettingActivityTaskThread(PersonalCenterSettingActivity_ personalcentersettingactivity_, String id, int delay, String serial) {
		super(id, delay, serial);
		this.personalcentersettingactivity_ = personalcentersettingactivity_;
	}

	@Override
	public void execute() {
		try {
			PersonalCenterSettingActivity_.access$000(personalcentersettingactivity_);
		} catch (Throwable throwable) {
			// Throwables go to the default uncaught exception handler rather than propagating out
			// of execute.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
