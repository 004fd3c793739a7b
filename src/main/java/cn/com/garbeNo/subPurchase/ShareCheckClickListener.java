/*
 * After closing the risk dialog, checks whether the entered amount would leave fewer shares than
 * the fund's minimum. If so, it shows an alert quoting the fund name and the minimum share count.
 * Otherwise it opens the confirmation screen with the fund share, the selected target fund and the
 * amount exactly as typed.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.view.AlertMessageDialog;

class ShareCheckClickListener implements View.OnClickListener {
    final SubPurchaseBaseActivity activity;

    ShareCheckClickListener(SubPurchaseBaseActivity pActivity) {
        activity = pActivity;
    }

    public void onClick(View view) {
        // The dialog closes first, so a rejected amount leaves the user on the input form.
        activity.riskDialog.close();
        // 非全部转出时，剩余份额不得小于最少保留份额
        if (activity.keepsTooFewShares()) {
            new AlertMessageDialog(activity, "温馨提示", (new StringBuilder(String.valueOf(activity.fundShare.fundname))).append("保留份额小于最少保留份额").append(activity.nianhuaInfo.minshare).append("份，请重新输入").toString(), "确定");
        } else {
            ActivityNavigator.openSubPurchaseConfirm(activity.activity, activity.fundShare, activity.selectedFund, activity.amountInput.getText().toString());
        }
    }
}
