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
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.bankText = ((TextView)paramContentHost.findViewById(2131035232));
    this.bankLogo = ((ImageView)paramContentHost.findViewById(2131035233));
    this.bigSellText = ((TextView)paramContentHost.findViewById(2131035234));
    this.dealDateText = ((TextView)paramContentHost.findViewById(2131035235));
    this.availableShareText = ((TextView)paramContentHost.findViewById(2131035236));
    this.loginText = ((TextView)paramContentHost.findViewById(2131034867));
    this.logoImage = ((ImageView)paramContentHost.findViewById(2131034160));
    this.payTypeText = ((TextView)paramContentHost.findViewById(2131035237));
    this.fundNameText = ((TextView)paramContentHost.findViewById(2131035238));
    this.sellShareText = ((TextView)paramContentHost.findViewById(2131035239));
    this.shareTypeText = ((TextView)paramContentHost.findViewById(2131035240));
    this.titleText = ((TextView)paramContentHost.findViewById(2131034571));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(2131034904);
    if (localView1 != null)
      localView1.setOnClickListener(new SellOutSureClickListener(this));
    View localView2 = paramContentHost.findViewById(2131034158);
    if (localView2 != null)
      localView2.setOnClickListener(new SellOutSureClickListener2(this));
    View localView3 = paramContentHost.findViewById(2131034570);
    if (localView3 != null)
      localView3.setOnClickListener(new SellOutSureClickListener3(this));
    View localView4 = paramContentHost.findViewById(2131034569);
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
    setContentView(2130903086);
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
