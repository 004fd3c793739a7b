/*
 * Hands each click and its view to handleClick on the detail activity; the listener holds no other
 * state.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

class FourthDetailClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailActivity_ activity;
  
  FourthDetailClickListener(TradeQueryDetailActivity_ paramTradeQueryDetailActivity_)
  {
    this.activity = paramTradeQueryDetailActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
