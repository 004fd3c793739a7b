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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stay.pull.lib.PullToRefreshListView;

/**
 * Binds the holding detail from its layout, runs the yield, profit, history and capital-mode
 * requests on BackgroundExecutor and posts their handlers to the main looper.
 */
public final class MyAssetsDetailActivity_ extends HoldingDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void access$000(MyAssetsDetailActivity_ paramActivity)
  {
    paramActivity.superQuerySevenDayYield();
  }

  static void access$100(MyAssetsDetailActivity_ paramActivity, int period)
  {
    paramActivity.superQueryProfitByPeriod(period);
  }

  static void access$200(MyAssetsDetailActivity_ paramActivity, String json)
  {
    paramActivity.superParseSevenDayYield(json);
  }

  static void access$300(MyAssetsDetailActivity_ paramActivity, String json, String tradeType)
  {
    paramActivity.superHandleTradeResult(json, tradeType);
  }

  static void access$400(MyAssetsDetailActivity_ paramActivity)
  {
    paramActivity.superQueryHistoryTrades();
  }

  static void access$500(MyAssetsDetailActivity_ paramActivity, String json)
  {
    paramActivity.superParseEntireIncome(json);
  }

  static void access$600(MyAssetsDetailActivity_ paramActivity, String json)
  {
    paramActivity.superParseHistoryTrades(json);
  }

  static void access$700(MyAssetsDetailActivity_ paramActivity, String tradeType)
  {
    paramActivity.superCheckCapitalMode(tradeType);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.titleText = ((TextView)paramContentHost.findViewById(2131034571));
    this.accountText = ((TextView)paramContentHost.findViewById(2131034867));
    this.logoImage = ((ImageView)paramContentHost.findViewById(2131034160));
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    this.fundTitleText = ((TextView)paramContentHost.findViewById(2131035152));
    this.navDateText = ((TextView)paramContentHost.findViewById(2131035153));
    this.rateLabelText = ((TextView)paramContentHost.findViewById(2131035154));
    this.rateValueText = ((TextView)paramContentHost.findViewById(2131035155));
    this.rateUnitText = ((TextView)paramContentHost.findViewById(2131035156));
    this.rateDetailText = ((TextView)paramContentHost.findViewById(2131035157));
    this.buyButton = ((Button)paramContentHost.findViewById(2131035158));
    this.redeemButton = ((Button)paramContentHost.findViewById(2131035159));
    this.transferButton = ((Button)paramContentHost.findViewById(2131035160));
    this.convertButton = ((Button)paramContentHost.findViewById(2131035161));
    this.incomeTabText = ((TextView)paramContentHost.findViewById(2131035162));
    this.historyTabText = ((TextView)paramContentHost.findViewById(2131035163));
    this.incomeTabLine = ((LinearLayout)paramContentHost.findViewById(2131035164));
    this.historyTabLine = ((LinearLayout)paramContentHost.findViewById(2131035165));
    this.period1MonthButton = ((TextView)paramContentHost.findViewById(2131035166));
    this.period3MonthButton = ((TextView)paramContentHost.findViewById(2131035167));
    this.period6MonthButton = ((TextView)paramContentHost.findViewById(2131035168));
    this.period1YearButton = ((TextView)paramContentHost.findViewById(2131035169));
    this.totalIncomeText = ((TextView)paramContentHost.findViewById(2131035170));
    this.periodIncomeText = ((TextView)paramContentHost.findViewById(2131035171));
    this.incomePanel = ((RelativeLayout)paramContentHost.findViewById(2131035172));
    this.totalShareText = ((TextView)paramContentHost.findViewById(2131035173));
    this.totalIncomeValueText = ((TextView)paramContentHost.findViewById(2131035174));
    this.arrowImage = ((ImageView)paramContentHost.findViewById(2131035175));
    this.emptyLayout = ((LinearLayout)paramContentHost.findViewById(2131035176));
    this.shareListView = ((ListView)paramContentHost.findViewById(2131035177));
    this.emptyImage = ((ImageView)paramContentHost.findViewById(2131035178));
    this.historyPanel = ((RelativeLayout)paramContentHost.findViewById(2131035179));
    this.navigationText = ((TextView)paramContentHost.findViewById(2131035180));
    this.pullRefreshList = ((PullToRefreshListView)paramContentHost.findViewById(2131035181));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(2131035166);
    if (localView1 != null)
      localView1.setOnClickListener(new DetailClickListener1(this));
    View localView2 = paramContentHost.findViewById(2131035167);
    if (localView2 != null)
      localView2.setOnClickListener(new DetailClickListener2(this));
    View localView3 = paramContentHost.findViewById(2131035168);
    if (localView3 != null)
      localView3.setOnClickListener(new DetailClickListener3(this));
    View localView4 = paramContentHost.findViewById(2131035169);
    if (localView4 != null)
      localView4.setOnClickListener(new DetailClickListener4(this));
    View localView5 = paramContentHost.findViewById(2131035162);
    if (localView5 != null)
      localView5.setOnClickListener(new DetailClickListener5(this));
    View localView6 = paramContentHost.findViewById(2131035163);
    if (localView6 != null)
      localView6.setOnClickListener(new DetailClickListener6(this));
    View localView7 = paramContentHost.findViewById(2131034570);
    if (localView7 != null)
      localView7.setOnClickListener(new DetailClickListener7(this));
    View localView8 = paramContentHost.findViewById(2131034158);
    if (localView8 != null)
      localView8.setOnClickListener(new DetailClickListener8(this));
    View localView9 = paramContentHost.findViewById(2131035159);
    if (localView9 != null)
      localView9.setOnClickListener(new DetailClickListener9(this));
    View localView10 = paramContentHost.findViewById(2131035161);
    if (localView10 != null)
      localView10.setOnClickListener(new DetailClickListener10(this));
    View localView11 = paramContentHost.findViewById(2131035158);
    if (localView11 != null)
      localView11.setOnClickListener(new DetailClickListener11(this));
    View localView12 = paramContentHost.findViewById(2131035160);
    if (localView12 != null)
      localView12.setOnClickListener(new DetailClickListener12(this));
    // Runs last, so initData sees every field and listener already set.
    initData();
  }

  @Override
  public void querySevenDayYield()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new LoadTask(this, "", 0, ""));
  }

  @Override
  public void queryProfitByPeriod(int period)
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new CodeTask(this, "", 0, "", period));
  }

  @Override
  public void parseSevenDayYield(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowToastRunnable(this, json));
  }

  @Override
  public void handleTradeResult(String json, String tradeType)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowTwoTextRunnable(this, json, tradeType));
  }

  @Override
  public void queryHistoryTrades()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new RefreshTask(this, "", 0, ""));
  }

  @Override
  public void parseEntireIncome(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowErrorRunnable(this, json));
  }

  @Override
  public void parseHistoryTrades(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowTextRunnable(this, json));
  }

  @Override
  public void checkCapitalMode(String tradeType)
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new SubmitTask(this, "", 0, "", tradeType));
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
    setContentView(2130903060);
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
  private void superQuerySevenDayYield()
  {
    super.querySevenDayYield();
  }

  private void superQueryProfitByPeriod(int period)
  {
    super.queryProfitByPeriod(period);
  }

  private void superParseSevenDayYield(String json)
  {
    super.parseSevenDayYield(json);
  }

  private void superHandleTradeResult(String json, String tradeType)
  {
    super.handleTradeResult(json, tradeType);
  }

  private void superQueryHistoryTrades()
  {
    super.queryHistoryTrades();
  }

  private void superParseEntireIncome(String json)
  {
    super.parseEntireIncome(json);
  }

  private void superParseHistoryTrades(String json)
  {
    super.parseHistoryTrades(json);
  }

  private void superCheckCapitalMode(String tradeType)
  {
    super.checkCapitalMode(tradeType);
  }
}
