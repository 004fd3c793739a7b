/*
 * Receives a list of fund share entries chosen together.
 */
package cn.com.garbeNo.adapter;

import cn.com.garbeNo.bean.QueryFundShareBean;

import java.util.ArrayList;

public interface ShareSelectionCallback {
    void onSharesSelected(ArrayList<QueryFundShareBean.ReturnList> shares);
}
