/*
 * Opens the trade query detail screen for the tapped row, using the trade at the same position in
 * owner.historyTrades. That list must stay in step with the adapter rows, or the wrong trade
 * opens.
 */
package cn.com.garbeNo.myassets;

import android.view.View;
import android.widget.AdapterView;
import cn.com.garbeNo.util.ActivityNavigator;

    /**
     * 跳转到交易详情页面
     */
    class FundListItemClickListener implements AdapterView.OnItemClickListener {
    	final HoldingDetailActivity owner;
    	FundListItemClickListener(HoldingDetailActivity activity)
    	{
    		super();
    		owner = activity;
    	}

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, final int position, long id) {

            ActivityNavigator.openTradeQueryDetail(owner, owner.historyTrades.get(position));
        }
    }
