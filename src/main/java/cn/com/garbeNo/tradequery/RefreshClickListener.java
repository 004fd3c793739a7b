/*
 * Click handler that calls submitPassword on the detail activity given at construction, ignoring
 * which view was clicked.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailBaseActivity activity;
  
  RefreshClickListener(TradeQueryDetailBaseActivity paramTradeQueryDetailBaseActivity)
  {
    this.activity = paramTradeQueryDetailBaseActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.submitPassword();
  }
}
