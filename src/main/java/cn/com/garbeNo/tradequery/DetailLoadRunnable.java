package cn.com.garbeNo.tradequery;

/**
 * Passes the withdraw response given at construction to handleWithdrawResult on the detail screen.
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
    TradeQueryDetailActivity_.handleWithdrawResult(this.activity, this.key);
  }
}
