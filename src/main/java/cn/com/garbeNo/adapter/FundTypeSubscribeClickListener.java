/*
 * Sends its fund type item to typeSelectListener when the subscribe button is clicked, the same
 * callback a row click uses, so both reach one handler.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;

class FundTypeSubscribeClickListener implements View.OnClickListener {
	final FundTypeAdapter adapter;
	private final FundTypeList item;

	FundTypeSubscribeClickListener(FundTypeAdapter adapter, FundTypeList item) {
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
