/*
 * Binds the sell-result screen's views and routes its trade-date work across threads. onCreate
 * makes helper the current notifier while the superclass initializes and registers this class as a
 * listener. It then sets the layout, and each setContentView overload fires onViewChanged, which
 * binds the fields and calls setupViews. requestTradeDate hands the base request to
 * BackgroundExecutor as a SellResultTask. handleTradeDateResult posts the base handler to the main
 * thread. access$000 and access$100 are static bridges to the private super-call wrappers.
 */
package cn.com.garbeNo.myassets;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class SellResultActivity_ extends SellResultBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static entry point that lets code outside this class reach the superclass trade-date request
   * through the private wrapper.
   */
  static void access$000(SellResultActivity_ paramActivity)
  {
    paramActivity.superRequestTradeDate();
  }

  static void access$100(SellResultActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleTradeDateResult(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.nextNextDateText = ((TextView)paramContentHost.findViewById(R.id.sell_result_next_next_date));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.iconImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.nextDateText = ((TextView)paramContentHost.findViewById(R.id.sell_result_next_date));
    this.subtitleText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    // setupViews runs only after every field above is assigned, so it can use them.
    setupViews();
  }

  @Override
  public void handleTradeDateResult(String paramString)
  {
    // Posting moves handling of the result onto the main looper; SellResultRunnable receives this
    // activity and the result text.
    this.handler.post(new SellResultRunnable(this, paramString));
  }

  @Override
  public void requestTradeDate()
  {
    // The base request is not called directly here; it is wrapped in a SellResultTask and handed to
    // BackgroundExecutor.execute.
    BackgroundExecutor.execute(new SellResultTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Listener registration during super.onCreate goes to helper; the previous notifier is
    // restored right after, so other screens keep their own.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout triggers helper.notifyViewChanged, which calls onViewChanged to bind
    // views.
    setContentView(R.layout.activity_sell_result);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.helper.notifyViewChanged(this);
  }

  private void superRequestTradeDate()
  {
    super.requestTradeDate();
  }

  private void superHandleTradeDateResult(String paramString)
  {
    super.handleTradeDateResult(paramString);
  }
}
