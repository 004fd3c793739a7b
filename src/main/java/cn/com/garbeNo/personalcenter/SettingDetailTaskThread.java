/*
 * Background task for the settings detail activity that carries one string argument and passes it
 * to access$100 on that activity when BackgroundExecutor runs it.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class SettingDetailTaskThread extends BackgroundExecutor.Task {

	final PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_;
	private final String arg;

	SettingDetailTaskThread(PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_, String id, int delay, String serial,
			String arg) {
		// id, delay and serial go unchanged to the BackgroundExecutor.Task constructor.
		super(id, delay, serial);
		this.personalcentersettingdetailactivity_ = personalcentersettingdetailactivity_;
		this.arg = arg;
	}

	@Override
	public void execute() {
		try {
			PersonalCenterSettingDetailActivity_.access$100(personalcentersettingdetailactivity_, arg);
		} catch (Throwable throwable) {
			// Any Throwable is handed to the default uncaught exception handler for the current
			// thread instead of leaving execute.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
