/*
 * Holds one string for the activity; run passes the stored data to SellOutSureActivity_.access$000
 * on whichever thread runs it.
 */
package cn.com.garbeNo.myassets;

class SellOutSureRunnable implements Runnable {
	private final String data;
	final SellOutSureActivity_ activity;

	SellOutSureRunnable(SellOutSureActivity_ paramSellOutSureActivity_,
			String paramString) {
		this.activity = paramSellOutSureActivity_;
		this.data = paramString;
	}

	@Override
	public void run() {
		SellOutSureActivity_.access$000(this.activity, this.data);
	}
}
