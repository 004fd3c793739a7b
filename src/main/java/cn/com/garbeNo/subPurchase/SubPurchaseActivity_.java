/*
 * Binds the share-transfer entry screen's views and moves its network work off the calling thread.
 * onCreate swaps in this instance's notifier while the superclass sets up, so the activity
 * registers as its view listener. It then restores the previous notifier and sets the layout, and
 * every setContentView variant fires onViewChanged, which looks up the widgets, wires click
 * listeners and calls loadTransferInfo. queryTargetFunds queues a task on BackgroundExecutor
 * instead of running the superclass request in place. parseTargetFunds posts the response to a
 * main-looper Handler, so parsing, dialogs and spinner updates happen on the UI thread.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garbeNo.R;
import cn.com.garbeNo.view.SumInputEditText;

public final class SubPurchaseActivity_
  extends SubPurchaseBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Only this activity is registered with this notifier, so notifyViewChanged reaches exactly this
   * instance's onViewChanged.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private void injectDependencies(Bundle paramBundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Lets the background task reach the superclass query.
  static void callSuperQueryTargetFunds(SubPurchaseActivity_ activity) {
    activity.superQueryTargetFunds();
  }

  // Lets the UI-thread runnable reach the superclass parser.
  static void callSuperParseTargetFunds(SubPurchaseActivity_ activity, String json) {
    activity.superParseTargetFunds(json);
  }
  
  /**
   * Runs after each setContentView. findViewById returns null for ids the layout lacks, which is
   * why each listener is attached only when its view exists. loadTransferInfo comes last because
   * it writes into fields bound above, such as titleView and fundNameView.
   */
  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    submitButton = ((Button)paramContentHost.findViewById(R.id.sub_submit));
    usableShareView = ((TextView)paramContentHost.findViewById(R.id.usableremainshare));
    fundNameView = ((TextView)paramContentHost.findViewById(R.id.sub_fundname));
    amountInput = ((SumInputEditText)paramContentHost.findViewById(R.id.sub_amount_et));
    targetSpinner = ((Spinner)paramContentHost.findViewById(R.id.sub_spinner));
    backButton = ((ImageButton)paramContentHost.findViewById(R.id.header_back_btn));
    headerIcon = ((ImageView)paramContentHost.findViewById(R.id.headerIcon));
    titleView = ((TextView)paramContentHost.findViewById(R.id.header_title_txt));
    hideKeyboardLayout = ((LinearLayout)paramContentHost.findViewById(R.id.sub_content));
    bankLogoView = ((ImageView)paramContentHost.findViewById(R.id.sub_bank_pic));
    bankTextView = ((TextView)paramContentHost.findViewById(R.id.sub_bank_tv));
    balanceView = ((TextView)paramContentHost.findViewById(R.id.conf_tv_time));
    shareTypeView = ((TextView)paramContentHost.findViewById(R.id.sub_sharetype));
    fillAllButton = ((Button)paramContentHost.findViewById(R.id.sub_all_btn));
    toolbarLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.toolbar));
    amountLabelView = ((TextView)paramContentHost.findViewById(R.id.sub_amount_tv));
    tipTextView = ((TextView)paramContentHost.findViewById(R.id.sub_tip_tv));
    View localView = paramContentHost.findViewById(R.id.sub_content);
    if (localView != null) {
      localView.setOnClickListener(new BackClickListener(this));
    }
    localView = paramContentHost.findViewById(R.id.header_back_btn);
    if (localView != null) {
      localView.setOnClickListener(new NextClickListener(this));
    }
    localView = paramContentHost.findViewById(R.id.sub_all_btn);
    if (localView != null) {
      localView.setOnClickListener(new ResultClickListener(this));
    }
    localView = paramContentHost.findViewById(R.id.sub_submit);
    if (localView != null) {
      localView.setOnClickListener(new ActionClickListener(this));
    }
    loadTransferInfo();
  }
  
  @Override
  public void parseTargetFunds(String paramString)
  {
    // May be called from the background task; posting defers the superclass parse, its dialogs and
    // the spinner update to the UI thread and returns at once.
    this.mainHandler.post(new MessageRunnable(this, paramString));
  }
  
  @Override
  public void queryTargetFunds() {
    // Returns at once; the superclass's progress dialog and blocking request are not run on the
    // caller's thread here.
    BackgroundExecutor.execute(new ShowMessageTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier hands back the previous notifier so it can be restored after superclass
    // setup; the swap must come before injectDependencies so registration lands in this instance's
    // notifier.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(R.layout.activity_sub_purchase);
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
   * only queue or post the work again.
   */
  private void superQueryTargetFunds() {
    super.queryTargetFunds();
  }

  private void superParseTargetFunds(String json) {
    super.parseTargetFunds(json);
  }
}
