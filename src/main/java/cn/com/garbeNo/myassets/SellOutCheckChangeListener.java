/*
 * Passes each checked-state change, with the button and its new state, to handleCheckedChange on
 * the SellOutActivity_ supplied at construction; it holds nothing else.
 */
package cn.com.garbeNo.myassets;

/**
 * <p>选中状态</p>
 */
class SellOutCheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	SellOutActivity_ activity;
	SellOutCheckChangeListener(SellOutActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(
			android.widget.CompoundButton compoundButton, boolean aflag) {
		activity.handleCheckedChange(compoundButton, aflag);
	}
}
