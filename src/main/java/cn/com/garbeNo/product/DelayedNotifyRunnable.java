/*
 * Defers a call to the activity's superLoadYearlyIncome, passing the stored text, until the
 * runnable is run.
 */
package cn.com.garbeNo.product;

class DelayedNotifyRunnable implements Runnable {
	final ProductActivityNew_ activity;
	private final String text;
	
	 DelayedNotifyRunnable(ProductActivityNew_ p, String text) {
		this.activity = p;
		this.text = text;
	}

	@Override
	public void run() {
		activity.superLoadYearlyIncome(text);
	
	}
}
