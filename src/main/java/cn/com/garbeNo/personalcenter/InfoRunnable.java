package cn.com.garbeNo.personalcenter;

/**
 * Runnable made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class InfoRunnable implements Runnable {

	final PersonalCenterAddBankCardActivity_ outer;

	/**
	 * Holds the text so access$1100 can run later, on whatever thread executes this runnable.
	 */
	InfoRunnable(PersonalCenterAddBankCardActivity_ activity, String s) {
		this.outer = activity;
		this.text = s;
	}

	@Override
	public void run() {
		PersonalCenterAddBankCardActivity_.access$1100(this.outer, text);
	}

	private final String text;

}
