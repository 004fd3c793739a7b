/*
 * Background task for the settings activity that carries the diviedmode and redemptionmode strings
 * and hands both to access$200 on that activity when BackgroundExecutor runs it.
 */
package cn.com.garbeNo.personalcenter;


import org.androidannotations.api.BackgroundExecutor;
class SettingActivityArgsTaskThread extends BackgroundExecutor.Task {

	final PersonalCenterSettingActivity_ personalcentersettingactivity_;
	private final String diviedmode;
	private final String redemptionmode;

	SettingActivityArgsTaskThread(PersonalCenterSettingActivity_ personalcentersettingactivity_, String id, int delay, String serial,
			String diviedmode, String redemptionmode) {
		// id, delay and serial pass unchanged to the BackgroundExecutor.Task constructor.
		super(id, delay, serial);
		this.personalcentersettingactivity_ = personalcentersettingactivity_;
		this.diviedmode = diviedmode;
		this.redemptionmode = redemptionmode;
	}

	@Override
	public void execute() {
		try {
			PersonalCenterSettingActivity_.access$200(personalcentersettingactivity_, diviedmode, redemptionmode);
		} catch (Throwable throwable) {
			// Any Throwable, not only exceptions, goes to the default uncaught exception handler
			// for the current thread instead of escaping execute.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
