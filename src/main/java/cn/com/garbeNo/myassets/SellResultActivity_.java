package cn.com.garbeNo.myassets;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fills the base class's view fields from the inflated layout and sends the trade-date request and
 * its result through this class before they reach the base code.
 */
public final class SellResultActivity_ extends SellResultBaseActivity
  implements a.a.a.a.a_2, a.a.a.a.b
{
  private final a.a.a.a.c helper = new a.a.a.a.c();
  private Handler handler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    a.a.a.a.c.a((a.a.a.a.b) this);
  }

  static void access$000(SellResultActivity_ paramActivity)
  {
    paramActivity.superRequestTradeDate();
  }

  static void access$100(SellResultActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleTradeDateResult(paramString);
  }

  @Override
  public void a(a.a.a.a.a_2 paramContentHost)
  {
    this.nextNextDateText = ((TextView)paramContentHost.findViewById(2131034541));
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.iconImage = ((ImageView)paramContentHost.findViewById(2131034160));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    this.nextDateText = ((TextView)paramContentHost.findViewById(2131034539));
    this.subtitleText = ((TextView)paramContentHost.findViewById(2131034867));
    this.titleText = ((TextView)paramContentHost.findViewById(2131034571));
    setupViews();
  }

  @Override
  public void handleTradeDateResult(String paramString)
  {
    // Posting to a main-looper handler makes the base result handling run on the UI thread,
    // whichever thread delivers the result.
    this.handler.post(new TradeDateResultRunnable(this, paramString));
  }

  @Override
  public void requestTradeDate()
  {
    // The base request is not called directly here; it is wrapped in a TradeDateTask and handed to
    // a.a.a.a_2.a.
    a.a.a.a_2.a(new TradeDateTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Keep register and super.onCreate between this call and the one that hands the returned value
    // back.
    a.a.a.a.c localViewInjector = a.a.a.a.c.a(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    a.a.a.a.c.a(localViewInjector);
    // The setContentView overrides call helper.a after inflation, so the view fields are filled
    // only once a layout has been set.
    setContentView(2130903087);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.helper.a((a.a.a.a.a_2) this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.helper.a((a.a.a.a.a_2) this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.helper.a((a.a.a.a.a_2) this);
  }

  /**
   * The access$000 and access$100 bridges need these private wrappers, because super calls can
   * only be made from inside this class.
   */
  private void superRequestTradeDate()
  {
    super.requestTradeDate();
  }

  private void superHandleTradeDateResult(String paramString)
  {
    super.handleTradeDateResult(paramString);
  }
}
