/*
 * Binds the activity_more_lock layout onto GuePwdLoginActivity, runs its password login on a
 * background thread and handles the response on the UI thread. loginWithPwd hands the string to a
 * LockPwdTask run by BackgroundExecutor, and handleLoginResponse posts a LockPwdLoaderRunnable to
 * a main-looper Handler. The private super* methods and static callSuper* bridges let those
 * objects reach the superclass bodies without re-entering the overrides. For binding, onCreate
 * registers this instance with its own OnViewChangedNotifier. Each setContentView overload then
 * triggers onViewChanged, which attaches five click listeners and calls initView.
 */
package cn.com.garbeNo.more;

import android.content.Context;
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
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class MoreLockActivity_ extends GuePwdLoginActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Main-looper handler: posted runnables run on the UI thread regardless of the calling thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Returns a new MoreLockLauncher bound to the given context on each call.
   */
  public static MoreLockLauncher launcher(Context paramContext)
  {
    return new MoreLockLauncher(paramContext);
  }

  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnable and background task reach the superclass implementations.
  static void callSuperHandleLoginResponse(MoreLockActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleLoginResponse(paramString);
  }

  static void callSuperLoginWithPwd(MoreLockActivity_ paramActivity, String paramString)
  {
    paramActivity.superLoginWithPwd(paramString);
  }

  /**
   * Runs again on every setContentView. Views missing from the layout leave null fields and get no
   * listener.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.headerTitle = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.gueSwitchButton = ((Button)paramHasViews.findViewById(R.id.gue_switch_btn));
    this.gesturePanel = ((RelativeLayout)paramHasViews.findViewById(R.id.modify_gue_pwd_layout));
    this.phoneText = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    this.accountText = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.gesturePwdLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.panelIconLeft = ((ImageView)paramHasViews.findViewById(R.id.more_lock_panel_icon_left));
    this.gestureTitle = ((TextView)paramHasViews.findViewById(R.id.gesture_title));
    this.panelIconRight = ((ImageView)paramHasViews.findViewById(R.id.more_lock_panel_icon_right));
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    if (localView != null)
      localView.setOnClickListener(new MoreLockClickListener(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new MoreLockClickListener2(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new MoreLockClickListener3(this));
    // Besides the shared header views, the gesture switch button and the modify-gesture panel also
    // respond to clicks.
    localView = paramHasViews.findViewById(R.id.gue_switch_btn);
    if (localView != null)
      localView.setOnClickListener(new MoreLockClickListener4(this));
    localView = paramHasViews.findViewById(R.id.modify_gue_pwd_layout);
    if (localView != null)
      localView.setOnClickListener(new MoreLockClickListener5(this));
    initView();
  }

  @Override
  public void loginWithPwd(String paramString)
  {
    // Returns at once and gives the caller no result. The password string travels only inside the
    // task, which runs on an executor thread.
    BackgroundExecutor.execute(new LockPwdTask(this, "", 0, "", paramString));
  }

  @Override
  public void handleLoginResponse(String paramString)
  {
    // Deferred with post even when already on the UI thread, so this returns before the response
    // is handled.
    this.handler.post(new LockPwdLoaderRunnable(this, paramString));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Keep the swap, registration, super.onCreate and restore in this order, because registration
    // targets whichever notifier is current.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout triggers the first onViewChanged.
    setContentView(R.layout.activity_more_lock);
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
   * Calls GuePwdLoginActivity's bodies directly. Going through handleLoginResponse or loginWithPwd
   * here would post or schedule again.
   */
  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }

  private void superLoginWithPwd(String paramString)
  {
    super.loginWithPwd(paramString);
  }
}
