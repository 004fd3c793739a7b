/*
 * Defers a call to the activity's superFilterFunds, passing the stored text, until the runnable is
 * run.
 */
package cn.com.garbeNo.product;

class DelayedTextRunnable implements Runnable {

	final ProductActivityNew_ activity;
	private final String text;
	
	 DelayedTextRunnable(ProductActivityNew_ p ,String text) {
		this.activity = p;
		this.text = text;
	}

	@Override
	public void run() {

		activity.superFilterFunds(text);
	
	}
}
