/*
 * Click handler that closes the detail screen given at construction by calling finish, whichever
 * view was clicked.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

class FinishClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailBaseActivity activity;
  
  FinishClickListener(TradeQueryDetailBaseActivity paramTradeQueryDetailBaseActivity)
  {
    this.activity = paramTradeQueryDetailBaseActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
