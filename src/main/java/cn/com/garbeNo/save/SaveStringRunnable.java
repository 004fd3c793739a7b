package cn.com.garbeNo.save;

class SaveStringRunnable implements Runnable
{
	final SaveActivity_ activity;
	/**
	 * Fixed at construction; the inherited checkSupportBank receives it only when run() executes.
	 */
	private final String message;
	
	SaveStringRunnable(SaveActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		SaveActivity_.callSuperCheckSupportBank(activity, message);
	}
}
