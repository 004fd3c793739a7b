/*
 * Saves a fund type picked from a list in owner.selectedFund, then takes one path. It sends a
 * signed-out user to login, fetches yearly income for a purchasable fund, or otherwise shows one
 * of two alerts containing the fund's fundstatename.
 */
package cn.com.garbeNo.product;

import cn.com.garbeNo.bean.FundValSelect.FundTypeList;
import cn.com.garbeNo.adapter.FundTypeSelectListener;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

class FundTypeCallback implements FundTypeSelectListener {
    final ProductActivity owner;

    FundTypeCallback(ProductActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTypeSelected(FundTypeList fund) {
        // The fund is saved before any check, so the choice is kept on every path, including the
        // login redirect.
        owner.selectedFund = fund;
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLoginForProductDetail(owner.activity);
        } else if (owner.isPurchasable()) {
            owner.fetchYearlyIncome();
        } else if (owner.isSubscribable()) {
            new AlertMessageDialog(owner.activity, "\u6e29\u99a8\u63d0\u793a", "\u5f53\u524d\u57fa\u91d1\u72b6\u6001\u4e3a\u3010" + owner.selectedFund.fundstatename + "\u3011,\u53ef\u8fdb\u884c\u5b9a\u6295\u64cd\u4f5c,\u4e0d\u53ef\u8fdb\u884c\u8ba4/\u7533\u8d2d\u64cd\u4f5c", "\u786e\u5b9a");
        } else {
            new AlertMessageDialog(owner.activity, "\u6e29\u99a8\u63d0\u793a", "\u5f53\u524d\u57fa\u91d1\u72b6\u6001\u4e3a\u3010" + owner.selectedFund.fundstatename + "\u3011,\u4e0d\u53ef\u8fdb\u884c\u4ea4\u6613", "\u786e\u5b9a");
        }
    }
}
