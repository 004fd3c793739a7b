/*
 * Gets the row's share and the tapped button's code, 1 to 4.
 */
package cn.com.garbeNo.adapter;

import cn.com.garbeNo.bean.QueryFundShareBean;

public interface ShareActionCallback {
    void onShareAction(QueryFundShareBean.ReturnList share, int action);
}
