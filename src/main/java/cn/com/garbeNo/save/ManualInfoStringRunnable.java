package cn.com.garbeNo.save;

class ManualInfoStringRunnable implements Runnable
{
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	/**
	 * Fixed at construction; the inherited parseTradeDate receives it only when run() executes.
	 */
	private final String message;
	
	ManualInfoStringRunnable(SaveResultSuccessManualMoreInfoActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		SaveResultSuccessManualMoreInfoActivity_.callSuperParseTradeDate(activity, message);
	}
}
