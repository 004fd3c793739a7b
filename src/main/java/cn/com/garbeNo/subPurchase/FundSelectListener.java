/*
 * Runs when the user picks a target fund. It stores the chosen fund, its name and its minimum
 * amount in the activity's shared fields, then updates the input hint and share-type label. The
 * position indexes targetFunds directly, so that list must be in the same order as the adapter's
 * items.
 */
package cn.com.garbeNo.subPurchase;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class FundSelectListener implements AdapterView.OnItemSelectedListener {
    final SubPurchaseBaseActivity activity;

    FundSelectListener(SubPurchaseBaseActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        activity.selectedFund = activity.targetFunds.get(position);
        activity.pendingText = activity.selectedFund.fundname;
        // An empty minvalue leaves minTransferAmount at whatever the previous selection set.
        if (!TextUtils.isEmpty(activity.selectedFund.minvalue.toString())) {
            activity.minTransferAmount = Double.parseDouble(activity.selectedFund.minvalue.toString());
        }
        // The hint changes only for minimums of 0.02 or more. For example, a minimum of 100 is
        // passed to formatAmount as "100.0" and becomes the hint "<formatted>份起".
        if (activity.minTransferAmount >= 0.02D) {
            activity.minTransferShare = activity.formatAmount((new StringBuilder()).append(activity.minTransferAmount).toString());
            activity.amountInput.setHint((new StringBuilder(String.valueOf(activity.minTransferShare))).append("份起").toString());
        }
        activity.amountLabelView.setText(activity.selectedFund.sharetypeName);
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
