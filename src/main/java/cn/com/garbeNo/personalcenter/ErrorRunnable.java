package cn.com.garbeNo.personalcenter;

/**
 * Runnable made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class ErrorRunnable implements Runnable {

	final PersonalCenterAddBankCardActivity_ outer;

	/**
	 * Holds the text so access$1000 can run later, on whatever thread executes this runnable.
	 */
	ErrorRunnable(PersonalCenterAddBankCardActivity_ activity, String s) {
		this.outer = activity;
		this.text = s;
	}

	@Override
	public void run() {
		PersonalCenterAddBankCardActivity_.access$1000(this.outer, text);
	}

	private final String text;

}
