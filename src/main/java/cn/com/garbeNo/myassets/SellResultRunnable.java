/*
 * Holds one string for the activity; run passes the stored data to SellResultActivity_.access$100
 * on whichever thread runs it.
 */
package cn.com.garbeNo.myassets;

class SellResultRunnable implements Runnable {
	private final String data;
	final SellResultActivity_ activity;

	SellResultRunnable(SellResultActivity_ paramSellResultActivity_,
			String paramString) {
		this.activity = paramSellResultActivity_;
		this.data = paramString;
	}

	@Override
	public void run() {
		SellResultActivity_.access$100(this.activity, this.data);
	}
}
