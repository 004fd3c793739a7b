/*
 * Wraps HoldingDetailActivity so that view binding and threading happen around the base logic.
 * onCreate registers the activity on its own notifier, and every setContentView overload then
 * notifies that notifier. The notification runs onViewChanged, which assigns fields, attaches
 * click listeners and calls initData. Each request override hands its work to BackgroundExecutor
 * inside a task object, and each parse or result override posts a runnable to the main looper. The
 * static access$ methods lead through private wrappers to the base implementations, so code
 * holding the activity can run the real work without landing back in these overrides.
 */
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
import cn.com.garbeNo.R;

/**
 * Binds the holding detail from its layout, runs the yield, profit, history and capital-mode
 * requests on BackgroundExecutor and posts their handlers to the main looper.
 */
public final class MyAssetsDetailActivity_ extends HoldingDetailActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this activity; only listeners registered while it is the current notifier receive the
   * notifications sent after each setContentView.
   */
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  /**
   * Built when the instance is created, on the main looper, so runnables posted from any thread
   * run on the UI thread in the order posted.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Adds this activity to whichever notifier is current at call time, so it must run between the
   * two replaceNotifier calls in onCreate; the bundle is not read.
   */
  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static bridge to the base querySevenDayYield. Calling querySevenDayYield on the activity would
   * reach the override here and only queue another task.
   */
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

  /**
   * The two strings keep their order, json first and tradeType second, matching the wrapper and
   * the base handleTradeResult.
   */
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

  /**
   * Reaches the base checkCapitalMode with the same tradeType, bypassing the override that queues
   * a SubmitTask.
   */
  static void access$700(MyAssetsDetailActivity_ paramActivity, String tradeType)
  {
    paramActivity.superCheckCapitalMode(tradeType);
  }

  /**
   * Called by helper after every setContentView, so all fields are assigned again each time. An id
   * missing from the layout leaves its field null, and a view of another type throws
   * ClassCastException.
   */
  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    // The first five ids are the shared header ids that the other assets and notice screens also
    // bind.
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.accountText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.logoImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.fundTitleText = ((TextView)paramContentHost.findViewById(R.id.detail_fund_title_text));
    this.navDateText = ((TextView)paramContentHost.findViewById(R.id.detail_nav_date_text));
    this.rateLabelText = ((TextView)paramContentHost.findViewById(R.id.detail_rate_label_text));
    this.rateValueText = ((TextView)paramContentHost.findViewById(R.id.detail_rate_value_text));
    this.rateUnitText = ((TextView)paramContentHost.findViewById(R.id.detail_rate_unit_text));
    this.rateDetailText = ((TextView)paramContentHost.findViewById(R.id.detail_rate_detail_text));
    // The four action buttons are cast to Button, so the layout must use Button or a subclass for
    // these ids.
    this.buyButton = ((Button)paramContentHost.findViewById(R.id.detail_buy_button));
    this.redeemButton = ((Button)paramContentHost.findViewById(R.id.redeem_button));
    this.transferButton = ((Button)paramContentHost.findViewById(R.id.detail_transfer_button));
    this.convertButton = ((Button)paramContentHost.findViewById(R.id.convert_button));
    this.incomeTabText = ((TextView)paramContentHost.findViewById(R.id.income_tab_text));
    this.historyTabText = ((TextView)paramContentHost.findViewById(R.id.history_tab_text));
    this.incomeTabLine = ((LinearLayout)paramContentHost.findViewById(R.id.detail_income_tab_line));
    this.historyTabLine = ((LinearLayout)paramContentHost.findViewById(R.id.detail_history_tab_line));
    this.period1MonthButton = ((TextView)paramContentHost.findViewById(R.id.period_1_month_button));
    this.period3MonthButton = ((TextView)paramContentHost.findViewById(R.id.period_3_month_button));
    this.period6MonthButton = ((TextView)paramContentHost.findViewById(R.id.period_6_month_button));
    this.period1YearButton = ((TextView)paramContentHost.findViewById(R.id.period_1_year_button));
    this.totalIncomeText = ((TextView)paramContentHost.findViewById(R.id.detail_total_income_text));
    this.periodIncomeText = ((TextView)paramContentHost.findViewById(R.id.detail_period_income_text));
    this.incomePanel = ((RelativeLayout)paramContentHost.findViewById(R.id.detail_income_panel));
    this.totalShareText = ((TextView)paramContentHost.findViewById(R.id.detail_total_share_text));
    this.totalIncomeValueText = ((TextView)paramContentHost.findViewById(R.id.detail_total_income_value_text));
    this.arrowImage = ((ImageView)paramContentHost.findViewById(R.id.detail_arrow_image));
    this.emptyLayout = ((LinearLayout)paramContentHost.findViewById(R.id.detail_empty_layout));
    this.shareListView = ((ListView)paramContentHost.findViewById(R.id.detail_share_list));
    this.emptyImage = ((ImageView)paramContentHost.findViewById(R.id.detail_empty_image));
    this.historyPanel = ((RelativeLayout)paramContentHost.findViewById(R.id.detail_history_panel));
    this.navigationText = ((TextView)paramContentHost.findViewById(R.id.detail_navigation_text));
    // The last cast uses the pull-to-refresh list type from the pull library, not a plain
    // ListView.
    this.pullRefreshList = ((PullToRefreshListView)paramContentHost.findViewById(R.id.detail_pull_refresh_list));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(R.id.period_1_month_button);
    // setOnClickListener keeps a single listener per view, so each rebinding replaces the listener
    // from the previous setContentView with a fresh instance.
    if (localView1 != null)
      localView1.setOnClickListener(new DetailClickListener1(this));
    View localView2 = paramContentHost.findViewById(R.id.period_3_month_button);
    if (localView2 != null)
      localView2.setOnClickListener(new DetailClickListener2(this));
    View localView3 = paramContentHost.findViewById(R.id.period_6_month_button);
    if (localView3 != null)
      localView3.setOnClickListener(new DetailClickListener3(this));
    View localView4 = paramContentHost.findViewById(R.id.period_1_year_button);
    if (localView4 != null)
      localView4.setOnClickListener(new DetailClickListener4(this));
    View localView5 = paramContentHost.findViewById(R.id.income_tab_text);
    if (localView5 != null)
      localView5.setOnClickListener(new DetailClickListener5(this));
    View localView6 = paramContentHost.findViewById(R.id.history_tab_text);
    if (localView6 != null)
      localView6.setOnClickListener(new DetailClickListener6(this));
    // The back button and login area get their listeners after the tab and period views; each
    // view's listener is independent of this order.
    View localView7 = paramContentHost.findViewById(R.id.back_btn);
    if (localView7 != null)
      localView7.setOnClickListener(new DetailClickListener7(this));
    View localView8 = paramContentHost.findViewById(R.id.login_layout);
    if (localView8 != null)
      localView8.setOnClickListener(new DetailClickListener8(this));
    View localView9 = paramContentHost.findViewById(R.id.redeem_button);
    if (localView9 != null)
      localView9.setOnClickListener(new DetailClickListener9(this));
    View localView10 = paramContentHost.findViewById(R.id.convert_button);
    if (localView10 != null)
      localView10.setOnClickListener(new DetailClickListener10(this));
    View localView11 = paramContentHost.findViewById(R.id.detail_buy_button);
    if (localView11 != null)
      localView11.setOnClickListener(new DetailClickListener11(this));
    View localView12 = paramContentHost.findViewById(R.id.detail_transfer_button);
    if (localView12 != null)
      localView12.setOnClickListener(new DetailClickListener12(this));
    // Runs last, so initData sees every field and listener already set.
    initData();
  }

  /**
   * Returns before the request runs, so fields set by the base method are not yet updated when
   * this call returns.
   */
  @Override
  public void querySevenDayYield()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new LoadTask(this, "", 0, ""));
  }

  /**
   * The period value is stored in the task at call time, so repeated calls with different periods
   * each queue their own request.
   */
  @Override
  public void queryProfitByPeriod(int period)
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new CodeTask(this, "", 0, "", period));
  }

  /**
   * The json string is captured in the runnable; runnables posted here run on the UI thread in
   * posting order.
   */
  @Override
  public void parseSevenDayYield(String json)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowToastRunnable(this, json));
  }

  /**
   * Both strings are captured together, so the result and its tradeType reach the base method as
   * one pair.
   */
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

  /**
   * The tradeType is captured in the task the same way period is in queryProfitByPeriod.
   */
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
    // Registration has to happen before the previous notifier is restored below; once that
    // notifier is restored, registering would attach this activity to it instead of helper.
    register(paramBundle);
    // Because registration came first, a setContentView made inside super.onCreate would already
    // reach onViewChanged.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // The setContentView override notifies helper directly, not the current notifier, so binding
    // still works after the restore; bound fields stay null until this call.
    setContentView(R.layout.activity_myassets_detail);
  }

  @Override
  public void setContentView(int paramInt)
  {
    // super runs first so findViewById in onViewChanged sees the new view hierarchy rather than
    // the old one.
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
    // Also rebinds; the layout params only affect how the content view is laid out.
    this.helper.notifyViewChanged(this);
  }

  /**
   * The access$ bridges need these private wrappers, because super calls can only be made from
   * inside this class.
   */
  private void superQuerySevenDayYield()
  {
    // A super call is not virtually dispatched, so this reaches HoldingDetailActivity's method and
    // not the override above.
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
    // The last wrapper: each of the eight overridden requests and handlers in this class has one
    // matching wrapper and one access$ bridge.
    super.checkCapitalMode(tradeType);
  }
}
