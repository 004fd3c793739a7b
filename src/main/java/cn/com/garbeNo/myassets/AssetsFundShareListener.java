/*
 * Forwards the fund share rows reported through ShareSelectionCallback to
 * ActivityNavigator.openMyAssetsDetail, which opens the detail screen from the MyAssetsActivity
 * given at construction and receives the same list.
 */
package cn.com.garbeNo.myassets;

import cn.com.garbeNo.adapter.ShareSelectionCallback;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.util.ActivityNavigator;

import java.util.ArrayList;

class AssetsFundShareListener implements ShareSelectionCallback {

    AssetsFundShareListener(MyAssetsActivity myassetsactivity) {
        owner = myassetsactivity;
    }

    @Override
    public void onSharesSelected(ArrayList<QueryFundShareBean.ReturnList> arraylist) {
        ActivityNavigator.openMyAssetsDetail(owner, arraylist);
    }

    final MyAssetsActivity owner;
}
