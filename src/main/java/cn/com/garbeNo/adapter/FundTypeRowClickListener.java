/*
 * Passes its fund type item to the adapter's typeSelectListener when the whole row is clicked;
 * with no listener set, the click is ignored.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

class FundTypeRowClickListener implements View.OnClickListener {
	final FundTypeAdapter adapter;
	private final FundTypeList item;

	FundTypeRowClickListener(FundTypeAdapter adapter, FundTypeList item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.typeSelectListener != null) {
			adapter.typeSelectListener.onTypeSelected(item);
		}

	}
}
