/*
 * Wires the notice list screen. onCreate registers with this activity's notifier and sets
 * activity_more_notice. Each setContentView then binds the header, hotline and pull-to-refresh
 * list fields, attaches three click listeners and calls initView. loadNotices only queues work and
 * handleResponse only posts it, so the base loading runs off the UI thread and the base response
 * handling runs on it.
 */
package cn.com.garbeNo.more;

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

import com.stay.pull.lib.PullToRefreshListView;

import cn.com.garbeNo.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of NoticeActivity that binds views and click listeners on each setContentView. It loads
 * the notices on the background executor and handles the response on the main thread.
 */
public final class MoreNoticeActivity_ extends NoticeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Created on the main looper, so NoticeRunnable runs on the UI thread whichever thread called
   * handleResponse.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void injectViews(Bundle paramBundle)
  {
    // Must run while viewInjector is the current notifier, which onCreate arranges.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnable and background task reach the superclass implementations.
  static void callSuperLoadNotices(MoreNoticeActivity_ paramActivity)
  {
    paramActivity.superLoadNotices();
  }

  static void callSuperHandleResponse(MoreNoticeActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleResponse(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Each cast follows its field's type. An id missing from the layout leaves its field null, and
    // initView, called below, sees that null.
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.userNameView = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.headerLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    // versionView is bound to service_phone and contentLayout to hotlineLayout. The hotline view
    // is looked up twice: once for the field and once for its listener.
    this.versionView = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.refreshView = ((PullToRefreshListView)paramHasViews.findViewById(R.id.more_notice_list));
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    // Each of the three views gets its own listener class; a missing id skips its listener.
    if (localView != null)
      localView.setOnClickListener(new NoticeClickListener(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new NoticeClickListenerOne(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new NoticeClickListenerTwo(this));
    // Called last, so every field and listener is in place. A second setContentView runs it again.
    initView();
  }

  @Override
  public void loadNotices()
  {
    // Queued on the background executor. The caller returns before the request runs.
    BackgroundExecutor.execute(new NoticeTask(this, "", 0, ""));
  }

  @Override
  public void handleResponse(String paramString)
  {
    // The base handleResponse runs later on the main looper, so this method returns before the
    // response is handled.
    this.handler.post(new NoticeRunnable(this, paramString));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is restored after super.onCreate. Registering outside this window
    // would miss viewInjector, and onViewChanged would never fire.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(R.layout.activity_more_notice);
  }

  @Override
  public void setContentView(int paramInt)
  {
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
   * Calls super directly. Calling loadNotices would reach this class's override and queue again
   * without end. The same holds for superHandleResponse.
   */
  private void superLoadNotices()
  {
    super.loadNotices();
  }

  private void superHandleResponse(String paramString)
  {
    super.handleResponse(paramString);
  }
}
