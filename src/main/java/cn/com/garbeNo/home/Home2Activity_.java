/*
 * Wires the home screen. onCreate registers this listener with the activity's own notifier and
 * sets activity_home2. Every setContentView then looks up the view fields, attaches click
 * listeners and calls initTabListeners. A download requested through downloadFile runs on the
 * background executor, and whatever reaches onDownloadFinished is handed to the base class on the
 * main looper. Because binding runs again on each setContentView, a layout that lacks an id leaves
 * that field null.
 */
package cn.com.garbeNo.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import cn.com.garbeNo.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HomeBaseActivity, the home screen. It binds the views and click listeners on each
 * setContentView, downloads the APK on the background executor and handles the file on the main
 * thread.
 */
public final class Home2Activity_ extends HomeBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Private to this activity and holding only this listener, so notifyViewChanged reaches this
   * onViewChanged and no other screen's.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so the posted file runnable runs on the UI thread even when posted
   * from the download thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void injectViews(Bundle paramBundle)
  {
    // Registers on whichever notifier is current, so it must run between the two replaceNotifier
    // calls in onCreate.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnable and background task reach the superclass implementations.
  static void access$000(Home2Activity_ paramActivity, File paramFile)
  {
    paramActivity.superOnDownloadFinished(paramFile);
  }

  static void access$100(Home2Activity_ paramActivity, String paramString)
  {
    paramActivity.superDownloadFile(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Each lookup is cast to its field's type. A view of another type under the same id would
    // throw ClassCastException here, and a missing id yields null.
    this.loginLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.home_login_layout));
    this.accountLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.home_account_layout));
    this.accountName = ((TextView)paramHasViews.findViewById(R.id.home_account_name));
    this.accountIcon = ((ImageView)paramHasViews.findViewById(R.id.home_account_icon));
    this.homeTab = ((TextView)paramHasViews.findViewById(R.id.home_tab));
    this.tradeTab = ((TextView)paramHasViews.findViewById(R.id.tabLayoutMine));
    this.mineTab = ((TextView)paramHasViews.findViewById(R.id.tabLayoutHome));
    this.appTab = ((TextView)paramHasViews.findViewById(R.id.tabLayoutApp));
    this.moreTab = ((TextView)paramHasViews.findViewById(R.id.tabLayoutMore));
    this.hintText = ((TextView)paramHasViews.findViewById(R.id.home_hint_call));
    // The button ids do not follow field order: transfer is button 1, invest 2, query 3, redeem 4,
    // login prompt 6 and help 7. No button 5 is bound.
    this.investLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_2));
    this.redeemLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_4));
    this.transferLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_1));
    this.queryLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_3));
    this.helpLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_7));
    this.loginPromptLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_button_6));
    this.loggedInLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.home_logged_in_layout));
    this.serviceLayout = ((LinearLayout)paramHasViews.findViewById(R.id.home_service));
    this.announcementBar = ((RelativeLayout)paramHasViews.findViewById(R.id.home_announcement_bar));
    this.summaryText = ((TextView)paramHasViews.findViewById(R.id.home_summary_text));
    this.announcementText = ((TextView)paramHasViews.findViewById(R.id.home_announcement_text));
    // Both listener classes forward to onViewClicked. Views missing from the layout get none.
    View localView = paramHasViews.findViewById(R.id.home_hint_call);
    // home_hint_call and home_announcement_toggle get Home2ClickListener; the service area and the
    // home buttons get Home2ButtonClickListener. A new listener object is made for each view on
    // each setContentView.
    if (localView != null)
      localView.setOnClickListener(new Home2ClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_service);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_1);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_2);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_3);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_4);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_6);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_button_7);
    if (localView != null)
      localView.setOnClickListener(new Home2ButtonClickListener(this));
    localView = paramHasViews.findViewById(R.id.home_announcement_toggle);
    if (localView != null)
      localView.setOnClickListener(new Home2ClickListener(this));
    // Runs after every field is assigned: the tab listeners and the announcement bar.
    initTabListeners();
  }

  @Override
  public void downloadFile(String paramString)
  {
    // Queued on the background executor. The caller returns before the download runs.
    BackgroundExecutor.execute(new Home2StringTask(this, "", 0, "", paramString));
  }

  @Override
  public void onDownloadFinished(File paramFile)
  {
    // Handled on the main thread, whichever thread calls it.
    this.handler.post(new Home2FileRunnable(this, paramFile));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the notifier it displaced. It is restored after super.onCreate, so
    // registrations made outside this window do not land on this activity's notifier.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // This call fires notifyViewChanged through the override below, which runs onViewChanged and
    // so initTabListeners.
    setContentView(R.layout.activity_home2);
  }

  @Override
  public void setContentView(int paramInt)
  {
    // Each overload notifies after the base call, so findViewById in onViewChanged sees the new
    // content. A second setContentView rebinds every field and replaces every listener.
    super.setContentView(paramInt);
    this.viewInjector.notifyViewChanged((HasViews)this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewInjector.notifyViewChanged((HasViews)this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewInjector.notifyViewChanged((HasViews)this);
  }

  /**
   * Calls super directly. Calling onDownloadFinished would reach this class's override and post
   * again without end. The same holds for superDownloadFile.
   */
  private void superOnDownloadFinished(File paramFile)
  {
    super.onDownloadFinished(paramFile);
  }

  /**
   * Reached through access$100. It calls the base downloadFile directly and skips the override,
   * which would only queue the task again.
   */
  private void superDownloadFile(String paramString)
  {
    super.downloadFile(paramString);
  }
}
