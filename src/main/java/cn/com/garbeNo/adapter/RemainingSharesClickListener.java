/*
 * Collects the records of one holding group that still have remaining shares and hands them to the
 * adapter's share selection listener when the row is clicked.
 */
package cn.com.garbeNo.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.garbeNo.bean.QueryFundShareBean.ReturnList;

import java.util.ArrayList;

class RemainingSharesClickListener implements View.OnClickListener {
	final FundHoldingAdapter adapter;
	private final ArrayList shares;

	RemainingSharesClickListener(FundHoldingAdapter adapter, ArrayList shares) {
		this.adapter = adapter;
		this.shares = shares;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			ArrayList<ReturnList> list = new ArrayList<ReturnList>();
			for (int i = 0; i < shares.size(); i++) {
				// Entries with empty share text or a value of zero or less are dropped, so "0.00"
				// and "-5" are excluded, and non-numeric text throws. The listener is still called
				// when nothing passes, and then receives an empty list.
				if (!TextUtils.isEmpty(((ReturnList) shares.get(i)).currentremainshare)) {
					double remainShare = Double.parseDouble(
							((ReturnList) shares.get(i)).currentremainshare);
					if (remainShare > 0.0) {
						list.add((ReturnList) shares.get(i));
					}
				}
			}
			adapter.listener.onSharesSelected(list);
		}

	}
}
