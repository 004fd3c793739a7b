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
import cn.com.garbeNo.R;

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
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.titleView = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.loginView = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.logoView = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.loginLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.balanceView = ((TextView)paramContentHost.findViewById(R.id.info_balance_text));
    this.yearlyRateView = ((TextView)paramContentHost.findViewById(R.id.info_yearly_rate_text));
    this.holdIncomeView = ((TextView)paramContentHost.findViewById(R.id.info_hold_income_text));
    this.entireIncomeView = ((TextView)paramContentHost.findViewById(R.id.info_entire_income_text));
    this.otherBalanceView = ((TextView)paramContentHost.findViewById(R.id.info_other_balance_text));
    this.profitView = ((TextView)paramContentHost.findViewById(R.id.info_profit_text));
    this.fundCodeView = ((TextView)paramContentHost.findViewById(R.id.service_phone));
    this.contentLayout = ((LinearLayout)paramContentHost.findViewById(R.id.info_content_layout));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(R.id.back_btn);
    if (localView1 != null)
      localView1.setOnClickListener(new MYAssetsClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.hotlineLayout);
    if (localView2 != null)
      localView2.setOnClickListener(new MYAssetsInfoClickListener(this));
    View localView3 = paramContentHost.findViewById(R.id.login_layout);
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
    setContentView(R.layout.activity_myassets_info);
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
