/*
 * Runnable that keeps a settings detail activity and a text string, and on run passes both to the
 * activity's static access$000; it holds no other state.
 */
package cn.com.garbeNo.personalcenter;

class SettingDetailTaskRunnable implements Runnable {

	final PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_;
	private final String text;

	SettingDetailTaskRunnable(PersonalCenterSettingDetailActivity_ personalcentersettingdetailactivity_, String text) {
		this.personalcentersettingdetailactivity_ = personalcentersettingdetailactivity_;
		this.text = text;
	}

	@Override
	public void run() {
		PersonalCenterSettingDetailActivity_.access$000(personalcentersettingdetailactivity_, text);
	}
}
