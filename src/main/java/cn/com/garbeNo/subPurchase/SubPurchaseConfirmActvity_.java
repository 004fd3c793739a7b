/*
 * Binds the transfer confirmation screen and splits its submission across threads. onCreate
 * registers this activity with its own notifier during superclass setup, restores the previous
 * notifier and sets the layout. Each setContentView variant then fires onViewChanged, which looks
 * up the confirmation widgets, wires the back and confirm buttons and calls initViews. submitSale
 * queues a background task carrying the request parameter instead of running the superclass submit
 * in place. handleSaleResponse posts the response to a main-looper Handler so it is handled on the
 * UI thread.
 */
package cn.com.garbeNo.subPurchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garbeNo.R;

public final class SubPurchaseConfirmActvity_
  extends PasswordConfirmActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Only this instance registers with it, so its notifyViewChanged reaches just this activity's
   * onViewChanged.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private void injectDependencies(Bundle paramBundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Lets the UI-thread runnable reach the superclass response handler.
  static void callSuperHandleSaleResponse(SubPurchaseConfirmActvity_ activity, String response) {
    activity.superHandleSaleResponse(response);
  }

  // Lets the background task reach the superclass submit.
  static void callSuperSubmitSale(SubPurchaseConfirmActvity_ activity, String param) {
    activity.superSubmitSale(param);
  }
  
  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    amountLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.toolbar));
    sourceShareType = ((TextView)paramContentHost.findViewById(R.id.conf_tv_sharetype));
    backButton = ((ImageButton)paramContentHost.findViewById(R.id.header_back_btn));
    sourceFundName = ((TextView)paramContentHost.findViewById(R.id.conf_tv_fundname));
    bankIcon = ((ImageView)paramContentHost.findViewById(R.id.conf_bank_pic));
    bankText = ((TextView)paramContentHost.findViewById(R.id.conf_bank_tv));
    statusIcon = ((ImageView)paramContentHost.findViewById(R.id.headerIcon));
    targetFundName = ((TextView)paramContentHost.findViewById(R.id.conf_target_fundname));
    timeText = ((TextView)paramContentHost.findViewById(R.id.conf_tv_time));
    targetShareType = ((TextView)paramContentHost.findViewById(R.id.conf_target_sharetype));
    titleText = ((TextView)paramContentHost.findViewById(R.id.header_title_txt));
    confirmButton = ((Button)paramContentHost.findViewById(R.id.conf_confirm_btn));
    buyFundName = ((TextView)paramContentHost.findViewById(R.id.conf_fundname));
    View localView = paramContentHost.findViewById(R.id.header_back_btn);
    if (localView != null) {
      localView.setOnClickListener(new ResultBackClickListener(this));
    }
    localView = paramContentHost.findViewById(R.id.conf_confirm_btn);
    if (localView != null) {
      localView.setOnClickListener(new ResultNextClickListener(this));
    }
    initViews();
  }
  
  @Override
  public void submitSale(String paramString)
  {
    // Returns at once; paramString is carried by the queued task rather than submitted on the
    // caller's thread.
    BackgroundExecutor.execute(new ResultMessageTask(this, "", 0, "", paramString));
  }
  
  @Override
  public void handleSaleResponse(String paramString)
  {
    // May be called from the background task; posting moves the superclass handling onto the UI
    // thread.
    this.mainHandler.post(new ErrorMessageRunnable(this, paramString));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The swap must precede injectDependencies so registration lands in this instance's notifier;
    // restoring afterwards leaves the previously active notifier in place.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(R.layout.activity_sub_purchase_confirm);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.injector.notifyViewChanged(this);
  }

  /**
   * Bridges to the superclass versions for the static helpers; calling the overrides instead would
   * only post or queue the work again.
   */
  private void superHandleSaleResponse(String response) {
    super.handleSaleResponse(response);
  }

  private void superSubmitSale(String param) {
    super.submitSale(param);
  }
}
