package cn.com.garbeNo.myassets;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the asset info screen from its layout, runs the profit and yearly-rate requests on
 * BackgroundExecutor and posts their handlers to the main looper.
 */
public final class MYAssetsInfoActivity_ extends AssetInfoActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void access$000(MYAssetsInfoActivity_ paramActivity)
  {
    paramActivity.superRequestProfitData();
  }

  static void access$100(MYAssetsInfoActivity_ paramActivity, String json)
  {
    paramActivity.superHandleProfitResponse(json);
  }

  static void access$200(MYAssetsInfoActivity_ paramActivity)
  {
    paramActivity.superRequestYearlyRate();
  }

  static void access$300(MYAssetsInfoActivity_ paramActivity, String json)
  {
    paramActivity.superHandleYearlyRateResponse(json);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.titleView = ((TextView)paramContentHost.findViewById(2131034571));
    this.loginView = ((TextView)paramContentHost.findViewById(2131034867));
    this.logoView = ((ImageView)paramContentHost.findViewById(2131034160));
    this.loginLayout = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    this.balanceView = ((TextView)paramContentHost.findViewById(2131035184));
    this.yearlyRateView = ((TextView)paramContentHost.findViewById(2131035185));
    this.holdIncomeView = ((TextView)paramContentHost.findViewById(2131035186));
    this.entireIncomeView = ((TextView)paramContentHost.findViewById(2131035187));
    this.otherBalanceView = ((TextView)paramContentHost.findViewById(2131035188));
    this.profitView = ((TextView)paramContentHost.findViewById(2131035189));
    this.fundCodeView = ((TextView)paramContentHost.findViewById(2131034904));
    this.contentLayout = ((LinearLayout)paramContentHost.findViewById(2131035190));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(2131034570);
    if (localView1 != null)
      localView1.setOnClickListener(new MYAssetsClickListener(this));
    View localView2 = paramContentHost.findViewById(2131034127);
    if (localView2 != null)
      localView2.setOnClickListener(new MYAssetsInfoClickListener(this));
    View localView3 = paramContentHost.findViewById(2131034158);
    if (localView3 != null)
      localView3.setOnClickListener(new MYAssetsInfoClickListener2(this));
    // Runs last, so loadIntentData sees every field and listener already set.
    loadIntentData();
  }

  @Override
  public void requestProfitData()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new MYAssetsInfoTask(this, "", 0, ""));
  }

  @Override
  public void handleProfitResponse(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new MYAssetsInfoStringTask(this, json));
  }

  @Override
  public void requestYearlyRate()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new MYAssetsInfoTask2(this, "", 0, ""));
  }

  @Override
  public void handleYearlyRateResponse(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new MYAssetsInfoStringTask2(this, json));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // register and super.onCreate run while this screen's notifier is current; the previous one
    // is put back afterwards. setContentView then fires onViewChanged.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(2130903062);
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

  /**
   * The access$ bridges need these private wrappers, because super calls can only be made from
   * inside this class.
   */
  private void superRequestProfitData()
  {
    super.requestProfitData();
  }

  private void superHandleProfitResponse(String json)
  {
    super.handleProfitResponse(json);
  }

  private void superRequestYearlyRate()
  {
    super.requestYearlyRate();
  }

  private void superHandleYearlyRateResponse(String json)
  {
    super.handleYearlyRateResponse(json);
  }
}
