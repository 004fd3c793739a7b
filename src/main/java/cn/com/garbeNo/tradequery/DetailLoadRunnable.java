package cn.com.garbeNo.tradequery;

/**
 * Calls requestWithdraw on the detail screen with the key given at construction.
 */
class DetailLoadRunnable
  implements Runnable
{
  final TradeQueryDetailActivity_ activity;
  private final String key;
  
  DetailLoadRunnable(TradeQueryDetailActivity_ paramTradeQueryDetailActivity_, String paramString)
  {
    this.activity = paramTradeQueryDetailActivity_;
    this.key = paramString;
  }
  
  @Override
  public void run()
  {
    TradeQueryDetailActivity_.requestWithdraw(this.activity, this.key);
  }
}
