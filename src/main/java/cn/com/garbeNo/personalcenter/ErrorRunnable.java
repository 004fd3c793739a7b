package cn.com.garbeNo.personalcenter;

/**
 * Runnable made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class ErrorRunnable implements Runnable {

	final PersonalCenterAddBankCardActivity_ outer;

	/**
	 * Holds the text so showError can run later, on whatever thread executes this runnable.
	 */
	ErrorRunnable(PersonalCenterAddBankCardActivity_ activity, String s) {
		this.outer = activity;
		this.text = s;
	}

	@Override
	public void run() {
		this.outer.showError(text);
	}

	private final String text;

}
