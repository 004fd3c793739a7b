/*
 * Defers a call to the activity's superLoadFundList, passing the stored text and enabled flag,
 * until the runnable is run.
 */
package cn.com.garbeNo.product;

class DelayedUpdateRunnable implements Runnable {

	final ProductActivityNew_ activity;
	private final boolean enabled;
	private final String text;
	
	DelayedUpdateRunnable(ProductActivityNew_ p ,String text,boolean enabled){
		this.activity = p;
		this.text = text;
		this.enabled = enabled;
	}

	@Override
	public void run() {

		activity.superLoadFundList(text,enabled);
		
	}
	
}
