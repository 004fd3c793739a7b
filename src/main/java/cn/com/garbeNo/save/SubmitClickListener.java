/*
 * Click handler that closes SaveActivity's pending dialog and then opens the modify-bank-card
 * screen. It passes the selected prepare-order item's account, name, serial, capital mode and
 * trade account, plus the session's ID type and number.
 */
package cn.com.garbeNo.save;

import android.view.View;

import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;

class SubmitClickListener implements View.OnClickListener
{
	final SaveActivity activity;
	
  SubmitClickListener(SaveActivity activity) {
		this.activity = activity;
	}
  
	@Override
  public void onClick(View view)
  {
    activity.pendingDialog.close();
    ActivityNavigator.openModifyBankCard(activity.activity, activity.prepareOrderItem.bankacco, activity.prepareOrderItem.bankname, UserSession.getIdType(), UserSession.getIdNumber(), activity.prepareOrderItem.bankserial, activity.prepareOrderItem.capicalmode, activity.prepareOrderItem.tradeacco);
  }
}
