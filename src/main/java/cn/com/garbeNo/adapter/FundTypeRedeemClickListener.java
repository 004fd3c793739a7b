/*
 * Passes the fund type item it was built with to the adapter's typeActionListener when the row's
 * first layout is clicked. Nothing happens while that listener is null.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

class FundTypeRedeemClickListener implements View.OnClickListener {
	final FundTypeAdapter adapter;
	private final FundTypeList item;

	FundTypeRedeemClickListener(FundTypeAdapter adapter, FundTypeList item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.typeActionListener != null) {
			adapter.typeActionListener.onTypeAction(item);

		}
	}
}
