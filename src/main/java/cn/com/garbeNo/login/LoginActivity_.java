package cn.com.garbeNo.login;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Generated subclass of LoginBaseActivity. It binds views and listeners, runs performLogin off the
 * UI thread and sends handleLoginResponse back onto it.
 */
public final class LoginActivity_ extends LoginBaseActivity
implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
  private Handler mainHandler;

  public LoginActivity_()
  {
    // Bound to the main looper, so posted runnables always run on the UI thread, whichever thread
    // posts them.
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  public static LoginIntentBuilder intentBuilder(Context context)
  {
    return new LoginIntentBuilder(context);
  }

  private void bindHelper(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static bridge so a background task can reach the base performLogin, which this class
   * overrides.
   */
  static void callSuperPerformLogin(LoginActivity_ activity)
  {
    activity.superPerformLogin();
  }

  /**
   * Static bridge so a posted runnable can reach the base handleLoginResponse, which this class
   * overrides.
   */
  static void callSuperHandleLoginResponse(LoginActivity_ activity, String paramString)
  {
    activity.superHandleLoginResponse(paramString);
  }

  /**
   * Called from setContentView, so the layout is already inflated. Listeners attach only to views
   * that are present. initData runs last because it reads the fields bound above.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.progressBar = ((ProgressBar)hasViews.findViewById(2131034196));
    this.noticeText = ((TextView)hasViews.findViewById(2131034866));
    this.captchaImage = ((ImageView)hasViews.findViewById(2131034195));
    this.captchaLayout = ((LinearLayout)hasViews.findViewById(2131034193));
    this.contentLayout = ((LinearLayout)hasViews.findViewById(2131034186));
    this.captchaEdit = ((EditText)hasViews.findViewById(2131034194));
    this.closeButton = ((ImageButton)hasViews.findViewById(2131034570));
    this.openAccountText = ((TextView)hasViews.findViewById(2131034867));
    this.pwdLayout = ((LinearLayout)hasViews.findViewById(2131034197));
    this.errorText = ((TextView)hasViews.findViewById(2131034187));
    this.logoImage = ((ImageView)hasViews.findViewById(2131034160));
    this.scrollview = ((ScrollView)hasViews.findViewById(2131034185));
    this.accountEdit = ((EditText)hasViews.findViewById(2131034188));
    this.titleText = ((TextView)hasViews.findViewById(2131034571));
    this.pwdEdit = ((EditText)hasViews.findViewById(2131034191));
    this.hotlineText = ((TextView)hasViews.findViewById(2131034904));
    this.helpLayout = ((RelativeLayout)hasViews.findViewById(2131034158));
    this.hotlineLayout = ((LinearLayout)hasViews.findViewById(2131034127));
    this.rememberCheck = ((CheckBox)hasViews.findViewById(2131034198));
    View view = hasViews.findViewById(2131034570);
    if (view != null)
      view.setOnClickListener(new ActivityClickListener(this));
    view = hasViews.findViewById(2131034158);
    if (view != null)
      view.setOnClickListener(new LoginButtonClickListener(this));
    view = hasViews.findViewById(2131034199);
    if (view != null)
      view.setOnClickListener(new RegisterClickListener(this));
    view = hasViews.findViewById(2131034195);
    if (view != null)
      view.setOnClickListener(new ForgetClickListener(this));
    view = hasViews.findViewById(2131034127);
    if (view != null)
      view.setOnClickListener(new SubmitClickListener(this));
    view = hasViews.findViewById(2131034189);
    if (view != null)
      view.setOnClickListener(new BackClickListener(this));
    view = hasViews.findViewById(2131034192);
    if (view != null)
      view.setOnClickListener(new CancelClickListener(this));
    view = hasViews.findViewById(2131034188);
    if (view != null)
      view.setOnFocusChangeListener(new PasswordFocusListener(this));
    view = hasViews.findViewById(2131034191);
    if (view != null)
      view.setOnFocusChangeListener(new AccountFocusListener(this));
    view = hasViews.findViewById(2131034194);
    if (view != null)
      view.setOnFocusChangeListener(new ActivityFocusListener(this));
    CompoundButton localCompoundButton = (CompoundButton)hasViews.findViewById(2131034198);
    if (localCompoundButton != null)
      localCompoundButton.setOnCheckedChangeListener(new ActivityCheckListener(this));
    initData();
  }

  @Override
  public void handleLoginResponse(String paramString)
  {
    // The base performLogin calls this from the background thread. Posting moves the view work
    // onto the main thread.
    this.mainHandler.post(new ShowMessageRunnable(this, paramString));
  }

  @Override
  public void performLogin()
  {
    // Hands login to BackgroundExecutor so the blocking HTTP request stays off the UI thread.
    BackgroundExecutor.execute(new CrashReportingTask(this, "", 0, ""));
  }

  public void onCreate(Bundle paramBundle)
  {
    // Swaps in this screen's notifier so bindHelper registers with it during super.onCreate, then
    // restores the previous one. setContentView must come after, because it fires onViewChanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycle);
    bindHelper(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903047);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is back. Below API level 5 the platform never calls onBackPressed, so it is
    // called here on the first press only, not on key repeat.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Every setContentView overload notifies, so views and listeners are rebound whenever the
    // content changes.
    this.lifecycle.notifyViewChanged(this);
  }

  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.lifecycle.notifyViewChanged(this);
  }

  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.lifecycle.notifyViewChanged(this);
  }

  private void superPerformLogin()
  {
    super.performLogin();
  }

  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }
}
