/*
 * Forwards every click, together with the clicked view, to handleClick on the detail activity
 * given at construction.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

class FirstDetailClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailActivity_ activity;
  
  FirstDetailClickListener(TradeQueryDetailActivity_ paramTradeQueryDetailActivity_)
  {
    this.activity = paramTradeQueryDetailActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
