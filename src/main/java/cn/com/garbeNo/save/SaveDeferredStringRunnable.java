package cn.com.garbeNo.save;

class SaveDeferredStringRunnable implements Runnable
{
	final SaveActivity_ activity;
	private final String message;
	
	SaveDeferredStringRunnable(SaveActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// Like SaveStringRunnable, but the message goes to the inherited onDebitUpdated instead.
		SaveActivity_.callSuperOnDebitUpdated(activity, message);
	}
}
