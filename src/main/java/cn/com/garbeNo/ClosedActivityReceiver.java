/*
 * Decides, for the one activity it belongs to, whether a "root_closed_activity" broadcast should
 * finish it. The decision uses the int extra root_closed_activity_id and the activity's type.
 * BaseActivity registers one of these per activity in onResume, so a single broadcast reaches
 * every registered screen, and each screen decides for itself.
 */
package cn.com.garbeNo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.garbeNo.home.HomeBaseActivity;
import cn.com.garbeNo.myassets.MyAssetsActivity;
import cn.com.garbeNo.myassets.SellOutInfoActivity;
import cn.com.garbeNo.myassets.SellOutSureBaseActivity;
import cn.com.garbeNo.myassets.SellResultFailBaseActivity;
import cn.com.garbeNo.open_account.OpenAccountActivity;
import cn.com.garbeNo.open_account.OpenAccountInfoActivity;
import cn.com.garbeNo.product.ProductActivity;
import cn.com.garbeNo.save.SaveConfirmActivity;
import cn.com.garbeNo.subPurchase.PasswordConfirmActivity;
import cn.com.garbeNo.subPurchase.SubPurchaseBaseActivity;

class ClosedActivityReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ClosedActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		String action = paramIntent.getAction();
		// A broadcast without the extra yields -1, which falls to the default case and closes
		// nothing.
		int activityId = paramIntent.getIntExtra("root_closed_activity_id", -1);
		// Other actions are ignored, and so are activities that are already finishing.
		if ((!action.equals("root_closed_activity")) || (this == null) || (activity.isFinishing()))
			return;
		// Ids not listed leave the activity open.
		switch(activityId) {
		default:
			return;
		// Id 0 finishes every activity that receives it.
		case 0:
			activity.finish();
			return;
		case 2:
			// Id 2 (the account is opened) finishes the account-opening steps 1 and 2.
			if ((activity instanceof OpenAccountActivity) || (activity instanceof OpenAccountInfoActivity))
				activity.finish();
			return;
		// Id 1 finishes every activity except the home screen.
		case 1:
			if (!(this.activity instanceof HomeBaseActivity))
				activity.finish();
			return;
		// Id 3 keeps only the home and my-assets screens open.
		case 3:
			if (!(activity instanceof MyAssetsActivity) && !(this.activity instanceof HomeBaseActivity)) {
				activity.finish();
			}
			return;
		// Id 4 finishes everything except the product and home screens. There is no return here,
		// so execution continues into case 5.
		case 4:
			if (!(activity instanceof ProductActivity) && !(this.activity instanceof HomeBaseActivity))
				activity.finish();
			// 继续执行存钱确认页的判断
		case 5:
			if (activity instanceof SaveConfirmActivity) {
				activity.finish();
			}
			return;
		// Id 6 finishes only the password-confirm and sub-purchase screens.
		case 6:
			if ((activity instanceof PasswordConfirmActivity) || (activity instanceof SubPurchaseBaseActivity)) {
				activity.finish();
			}
			return;
		// Id 7 finishes only the sell-fail, sell-sure and sell-out-info screens. Any other type
		// returns from inside the nested checks.
		case 7:
			if (!(activity instanceof SellResultFailBaseActivity)) {
				if (!(activity instanceof SellOutSureBaseActivity)) {
					if (!(activity instanceof SellOutInfoActivity))
						return;
				}
			}
			activity.finish();
		}
	}
}
