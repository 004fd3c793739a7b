/*
 * Forwards a click on a regular-investment row to the adapter's resume listener, passing the row
 * position fixed at construction. Nothing happens while that listener is unset.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

class FirstActionListener implements View.OnClickListener {

	final RegularInvestmentAdapter adapter;
	private final int position;

	FirstActionListener(RegularInvestmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.resumeListener!=null){
			adapter.resumeListener.onIndexAction(position);
		}
	}
}
