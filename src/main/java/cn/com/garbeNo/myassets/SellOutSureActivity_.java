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
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Binds the redemption confirmation from its layout, runs the sale request on BackgroundExecutor
 * and posts its result to the main looper.
 */
public final class SellOutSureActivity_ extends SellOutSureBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void access$000(SellOutSureActivity_ paramActivity, String result)
  {
    paramActivity.superHandleSaleResult(result);
  }

  static void access$100(SellOutSureActivity_ paramActivity, String password)
  {
    paramActivity.superSubmitSale(password);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.bankText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_bank_text));
    this.bankLogo = ((ImageView)paramContentHost.findViewById(R.id.sell_sure_bank_logo));
    this.bigSellText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_big_sell_text));
    this.dealDateText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_deal_date_text));
    this.availableShareText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_available_share_text));
    this.loginText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.logoImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.payTypeText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_pay_type_text));
    this.fundNameText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_fund_name_text));
    this.sellShareText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_sell_share_text));
    this.shareTypeText = ((TextView)paramContentHost.findViewById(R.id.sell_sure_share_type_text));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(R.id.service_phone);
    if (localView1 != null)
      localView1.setOnClickListener(new SellOutSureClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.login_layout);
    if (localView2 != null)
      localView2.setOnClickListener(new SellOutSureClickListener2(this));
    View localView3 = paramContentHost.findViewById(R.id.back_btn);
    if (localView3 != null)
      localView3.setOnClickListener(new SellOutSureClickListener3(this));
    View localView4 = paramContentHost.findViewById(R.id.sell_sure_submit_button);
    if (localView4 != null)
      localView4.setOnClickListener(new SellOutSureClickListener4(this));
    // Runs last, so setupViews sees every field and listener already set.
    setupViews();
  }

  @Override
  public void handleSaleResult(String result)
  {
    // Posted to the main looper, so the base method updates views on the UI thread.
    this.mainHandler.post(new SellOutSureRunnable(this, result));
  }

  @Override
  public void submitSale(String password)
  {
    // The blocking base method runs on a BackgroundExecutor thread, not on the UI thread.
    BackgroundExecutor.execute(new SellOutSureTask(this, "", 0, "", password));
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
    setContentView(R.layout.activity_sell_out_sure);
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
  private void superHandleSaleResult(String result)
  {
    super.handleSaleResult(result);
  }

  private void superSubmitSale(String password)
  {
    super.submitSale(password);
  }
}
