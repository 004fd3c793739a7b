/*
 * Binds the transfer result screen's views for SubPurchaseResultActivity. onCreate swaps in this
 * instance's notifier while the superclass initializes, so injectDependencies registers the
 * activity with it. It then restores the previous notifier and sets the result layout. Each
 * setContentView overload notifies after the layout is installed, which runs onViewChanged: it
 * looks up the result widgets, attaches listeners to the back and continue buttons when present,
 * and finally calls initViews. Unlike the entry and confirmation screens, nothing here is moved
 * between threads, and the back key is forwarded by hand on old platforms.
 */
package cn.com.garbeNo.subPurchase;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garbeNo.R;

public final class SubPurchaseResultActivity_
  extends SubPurchaseResultActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Private to this instance; its notifyViewChanged call is what triggers onViewChanged after each
   * layout change.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  private void injectDependencies(Bundle paramBundle){
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    amountText = ((TextView)paramContentHost.findViewById(R.id.result_tv_buyamountShare));
    sourceFundNameText = ((TextView)paramContentHost.findViewById(R.id.result_tv_sellfundname));
    workDateText = ((TextView)paramContentHost.findViewById(R.id.result_tv_workdate));
    detailLayout = ((LinearLayout)paramContentHost.findViewById(R.id.detail_ll));
    detailsLayout = ((LinearLayout)paramContentHost.findViewById(R.id.fund_details));
    serialText = ((TextView)paramContentHost.findViewById(R.id.result_tv_serialno));
    sourceShareTypeText = ((TextView)paramContentHost.findViewById(R.id.result_tv_sellsharetype));
    continueButton = ((Button)paramContentHost.findViewById(R.id.result_btn_to_purchase));
    bannerIcon = ((ImageView)paramContentHost.findViewById(R.id.headerIcon));
    applyTimeText = ((TextView)paramContentHost.findViewById(R.id.result_tv_applytime));
    statusIcon = ((ImageView)paramContentHost.findViewById(R.id.result_iv_icon));
    titleIcon = ((ImageView)paramContentHost.findViewById(R.id.result_btn));
    messageText = ((TextView)paramContentHost.findViewById(R.id.result_tv_message));
    headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.toolbar));
    backButton = ((ImageButton)paramContentHost.findViewById(R.id.header_back_btn));
    titleText = ((TextView)paramContentHost.findViewById(R.id.header_title_txt));
    statusText = ((TextView)paramContentHost.findViewById(R.id.result_tv_status));
    timeText = ((TextView)paramContentHost.findViewById(R.id.conf_tv_time));
    targetShareTypeText = ((TextView)paramContentHost.findViewById(R.id.result_tv_buysharetype));
    targetFundNameText = ((TextView)paramContentHost.findViewById(R.id.result_tv_buyfundname));
    // The null checks let this binding run against a layout lacking either button; the matching
    // field above is then null too.
    View localView = paramContentHost.findViewById(R.id.header_back_btn);
    if (localView != null) {
      localView.setOnClickListener(new ResultBackListener(this));
    }
    localView = paramContentHost.findViewById(R.id.result_btn_to_purchase);
    if (localView != null) {
      localView.setOnClickListener(new ResultNextListener(this));
    }
    // Called only after every field above has been assigned.
    initViews();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    // Restored before setContentView, yet the overrides notify this instance's injector directly,
    // so binding still happens.
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(R.layout.activity_sub_purchase_result);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    // Older platforms do not route the back key to onBackPressed on their own
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    // The event is always passed on and the superclass result returned, so the manual
    // onBackPressed call adds to normal key handling rather than replacing it.
    return super.onKeyDown(paramInt, paramKeyEvent);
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
}
