package cn.com.garbeNo.personalcenter;

/**
 * Runnable made in PersonalCenterAddBankCardActivity_
 *
 *
 */
class ToastRunnable implements Runnable {

	final PersonalCenterAddBankCardActivity_ outer;

	/**
	 * Holds the text so ToastUtil can run later, on whatever thread executes this runnable.
	 */
	ToastRunnable(PersonalCenterAddBankCardActivity_ activity, String s) {
		this.outer = activity;
		this.text = s;
	}

	@Override
	public void run() {
		this.outer.ToastUtil(text);
	}

	private final String text;

}
