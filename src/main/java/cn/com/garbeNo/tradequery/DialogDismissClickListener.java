/*
 * Click handler for the detail screen's password dialog. It calls CommonUtils.hideKeyboard with
 * the activity and passwordDialog while the dialog is still open, and only then dismisses that
 * dialog.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class DialogDismissClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailBaseActivity activity;
  
  DialogDismissClickListener(TradeQueryDetailBaseActivity paramTradeQueryDetailBaseActivity)
  {
    this.activity = paramTradeQueryDetailBaseActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    CommonUtils.hideKeyboard(this.activity.activity, this.activity.passwordDialog);
    this.activity.passwordDialog.dismiss();
  }
}
