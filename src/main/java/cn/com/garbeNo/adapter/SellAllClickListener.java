/*
 * On a tap, filters the share list passed at construction down to shares whose currentremainshare
 * parses above zero. It passes that new list to the FundHoldingAdapter's listener; nothing happens
 * while that listener is null.
 */
package cn.com.garbeNo.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.garbeNo.bean.QueryFundShareBean;

import java.util.ArrayList;

class SellAllClickListener implements View.OnClickListener {
    final FundHoldingAdapter sellPage;
    private final ArrayList shares;

    SellAllClickListener(FundHoldingAdapter adapter, ArrayList shareList) {
        super();
        this.sellPage = adapter;
        this.shares = shareList;
    }

    public void onClick(View view) {
        if(this.sellPage.listener != null) {
            // only shares with a positive remaining amount are passed on
            ArrayList<QueryFundShareBean.ReturnList> available_list = new ArrayList<>();
            int i;
            for(i = 0; i < this.shares.size(); ++i) {
                // Filtering runs on each tap against the stored list reference: "0.00" or empty
                // text is dropped and "100.5" kept. Text Double.parseDouble cannot read throws
                // NumberFormatException.
                if(!TextUtils.isEmpty(((QueryFundShareBean.ReturnList)this.shares.get(i)).currentremainshare) && Double.parseDouble(((QueryFundShareBean.ReturnList)this.shares.get(i)).currentremainshare) > 0) {
                    available_list.add((QueryFundShareBean.ReturnList)this.shares.get(i));
                }
            }

            this.sellPage.listener.onSharesSelected(available_list);
        }
    }
}
