/*
 * Click handler that sets the activity result to -1, which is Activity.RESULT_OK, and then
 * finishes, so the caller receives that result.
 */
package cn.com.garbeNo.tradequery;

import android.view.View;

class ResultOkClickListener
  implements View.OnClickListener
{
  final TradeQueryDetailBaseActivity activity;
  
  ResultOkClickListener(TradeQueryDetailBaseActivity paramTradeQueryDetailBaseActivity)
  {
    this.activity = paramTradeQueryDetailBaseActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.setResult(-1);
    this.activity.finish();
  }
}
