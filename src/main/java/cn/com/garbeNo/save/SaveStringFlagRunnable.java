package cn.com.garbeNo.save;

class SaveStringFlagRunnable implements Runnable
{
	final SaveActivity_ activity;
	private final String message;
	/**
	 * Both message and flag are fixed at construction and passed to the inherited parsePrepareOrder.
	 */
	private final boolean flag;
	
	SaveStringFlagRunnable(SaveActivity_ activity, String message, boolean flag) {
		this.activity = activity;
		this.message = message;
		this.flag = flag;
	}

	@Override
	public void run() {
		SaveActivity_.callSuperParsePrepareOrder(activity, message, flag);
	}
}
