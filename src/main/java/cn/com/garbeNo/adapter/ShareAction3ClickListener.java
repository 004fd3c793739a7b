/*
 * Forwards a tap to the ShareListAdapter's listener with the share object bound to the row and
 * action code 3. The tap is dropped while the listener is null.
 */
package cn.com.garbeNo.adapter;

import android.view.View;

import cn.com.garbeNo.bean.QueryFundShareBean;

class ShareAction3ClickListener implements View.OnClickListener {
    final ShareListAdapter adapter;
    private final QueryFundShareBean.ReturnList share;

    ShareAction3ClickListener(ShareListAdapter adapter, QueryFundShareBean.ReturnList share) {
        super();
        this.adapter = adapter;
        this.share = share;
    }

    public void onClick(View view) {
        if(this.adapter.listener != null) {
            this.adapter.listener.onShareAction(this.share, 3);
        }
    }
}
