package cn.com.garbeNo.personalcenter;

/**
 * Runnable made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class ToastRunnable implements Runnable {

	final PersonalCenterAddBankCardActivity_ outer;

	/**
	 * Holds the text so access$800 can run later, on whatever thread executes this runnable.
	 */
	ToastRunnable(PersonalCenterAddBankCardActivity_ activity, String s) {
		this.outer = activity;
		this.text = s;
	}

	@Override
	public void run() {
		PersonalCenterAddBankCardActivity_.access$800(this.outer, text);
	}

	private final String text;

}
