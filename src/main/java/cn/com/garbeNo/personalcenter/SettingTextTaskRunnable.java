/*
 * Runnable holding a settings activity and a text string; run passes both to the activity's static
 * access$100.
 */
package cn.com.garbeNo.personalcenter;

class SettingTextTaskRunnable implements Runnable {

	final PersonalCenterSettingActivity_ personalcentersettingactivity_;
	private final String text;

	SettingTextTaskRunnable(PersonalCenterSettingActivity_ personalcentersettingactivity_, String text) {
		this.personalcentersettingactivity_ = personalcentersettingactivity_;
		this.text = text;
	}

	@Override
	public void run() {
		PersonalCenterSettingActivity_.access$100(personalcentersettingactivity_, text);
	}
}
