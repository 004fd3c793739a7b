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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Binds the assets overview from its layout, runs the four share queries and the profit query on
 * BackgroundExecutor and posts their handlers to the main looper.
 */
public final class MyAssetsActivity_ extends MyAssetsActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void access$000(MyAssetsActivity_ paramActivity)
  {
    paramActivity.superQueryTotalShares();
  }

  static void access$100(MyAssetsActivity_ paramActivity, String result)
  {
    paramActivity.superHandleShareResponse(result);
  }

  static void access$200(MyAssetsActivity_ paramActivity, String result, int index)
  {
    paramActivity.superHandleProfitResponse(result, index);
  }

  static void access$300(MyAssetsActivity_ paramActivity)
  {
    paramActivity.superQueryDirectShares();
  }

  static void access$400(MyAssetsActivity_ paramActivity, String result)
  {
    paramActivity.superHandleDirectShareResponse(result);
  }

  static void access$500(MyAssetsActivity_ paramActivity, String code, int index)
  {
    paramActivity.superFetchProfit(code, index);
  }

  static void access$600(MyAssetsActivity_ paramActivity)
  {
    paramActivity.superQueryConsignmentShares();
  }

  static void access$700(MyAssetsActivity_ paramActivity, String result)
  {
    paramActivity.superHandleConsignmentShareResponse(result);
  }

  static void access$800(MyAssetsActivity_ paramActivity)
  {
    paramActivity.superQueryBaoCashShares();
  }

  static void access$900(MyAssetsActivity_ paramActivity, String result)
  {
    paramActivity.superHandleBaoCashShareResponse(result);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.titleView = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.userNameView = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.logoView = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.totalView = ((TextView)paramContentHost.findViewById(R.id.myassets_total_text));
    this.holdingView = ((TextView)paramContentHost.findViewById(R.id.myassets_holding_text));
    this.consignmentView = ((TextView)paramContentHost.findViewById(R.id.myassets_consignment_text));
    this.incomeView = ((TextView)paramContentHost.findViewById(R.id.myassets_income_text));
    this.contentLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.myassets_content_layout));
    this.listView = ((ListView)paramContentHost.findViewById(R.id.myassets_list));
    this.emptyLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.myassets_empty_layout));
    this.listLayout = ((LinearLayout)paramContentHost.findViewById(R.id.myassets_list_layout));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(R.id.back_btn);
    if (localView1 != null)
      localView1.setOnClickListener(new BackClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.user_name_text);
    if (localView2 != null)
      localView2.setOnClickListener(new DetailClickListener(this));
    View localView3 = paramContentHost.findViewById(R.id.myassets_content_layout);
    if (localView3 != null)
      localView3.setOnClickListener(new SettingsClickListener(this));
    // Runs last, so loadAssets sees every field and listener already set.
    loadAssets();
  }

  @Override
  public void queryTotalShares()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new RefreshTask2(this, "", 0, ""));
  }

  @Override
  public void handleShareResponse(String result)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowAlertRunnable(this, result));
  }

  @Override
  public void handleProfitResponse(String result, int index)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowNoticeRunnable(this, result, index));
  }

  @Override
  public void queryDirectShares()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new ExportTask(this, "", 0, ""));
  }

  @Override
  public void handleDirectShareResponse(String result)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new ShowErrorRunnable2(this, result));
  }

  @Override
  public void fetchProfit(String code, int index)
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new ParamTaskRunnable(this, "", 0, "", code, index));
  }

  @Override
  public void queryConsignmentShares()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new SyncTask(this, "", 0, ""));
  }

  @Override
  public void handleConsignmentShareResponse(String result)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new StringTaskRunnable(this, result));
  }

  @Override
  public void queryBaoCashShares()
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new ReloadTask(this, "", 0, ""));
  }

  @Override
  public void handleBaoCashShareResponse(String result)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new StringActionRunnable(this, result));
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
    setContentView(R.layout.activity_myassets);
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
  private void superQueryTotalShares()
  {
    super.queryTotalShares();
  }

  private void superHandleShareResponse(String result)
  {
    super.handleShareResponse(result);
  }

  private void superHandleProfitResponse(String result, int index)
  {
    super.handleProfitResponse(result, index);
  }

  private void superQueryDirectShares()
  {
    super.queryDirectShares();
  }

  private void superHandleDirectShareResponse(String result)
  {
    super.handleDirectShareResponse(result);
  }

  private void superFetchProfit(String code, int index)
  {
    super.fetchProfit(code, index);
  }

  private void superQueryConsignmentShares()
  {
    super.queryConsignmentShares();
  }

  private void superHandleConsignmentShareResponse(String result)
  {
    super.handleConsignmentShareResponse(result);
  }

  private void superQueryBaoCashShares()
  {
    super.queryBaoCashShares();
  }

  private void superHandleBaoCashShareResponse(String result)
  {
    super.handleBaoCashShareResponse(result);
  }
}
