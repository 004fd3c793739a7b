/*
 * Concrete login activity that binds the layout's views and listeners into the fields of
 * LoginBaseActivity and sends two base methods to other threads. onCreate installs its own
 * OnViewChangedNotifier while the base onCreate runs. setContentView then fires onViewChanged,
 * which binds the fields, attaches the listeners and finally calls initData. performLogin is
 * handed to BackgroundExecutor as a task, and handleLoginResponse is posted to the main looper.
 * The static callSuper methods let those helper classes reach the base implementations that the
 * overrides here hide.
 */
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
import cn.com.garbeNo.R;

public final class LoginActivity_ extends LoginBaseActivity
implements HasViews, OnViewChangedListener
{
  /**
   * Notifier that owns this activity's view-changed listeners; every setContentView overload fires
   * it once the new layout is in place.
   */
  private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
  private Handler mainHandler;

  public LoginActivity_()
  {
    // Bound to the main looper, so runnables posted from any thread run on the UI thread.
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  public static LoginIntentBuilder intentBuilder(Context context)
  {
    return new LoginIntentBuilder(context);
  }

  private void bindHelper(Bundle paramBundle)
  {
    // Registers this activity on whichever notifier is current; onCreate makes that the lifecycle
    // field before calling this.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static entry used by helper classes to run the base performLogin, which the override below
   * replaces.
   */
  static void callSuperPerformLogin(LoginActivity_ activity)
  {
    activity.superPerformLogin();
  }

  static void callSuperHandleLoginResponse(LoginActivity_ activity, String paramString)
  {
    activity.superHandleLoginResponse(paramString);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Fields are assigned from the current layout; an id missing from it leaves its field null,
    // and initData then uses several of these fields.
    this.progressBar = ((ProgressBar)hasViews.findViewById(R.id.login_captcha_progress));
    this.noticeText = ((TextView)hasViews.findViewById(R.id.notice_text));
    this.captchaImage = ((ImageView)hasViews.findViewById(R.id.login_form_captcha_image));
    this.captchaLayout = ((LinearLayout)hasViews.findViewById(R.id.login_captcha_layout));
    this.contentLayout = ((LinearLayout)hasViews.findViewById(R.id.login_form_content));
    this.captchaEdit = ((EditText)hasViews.findViewById(R.id.login_form_captcha_input));
    this.closeButton = ((ImageButton)hasViews.findViewById(R.id.back_btn));
    this.openAccountText = ((TextView)hasViews.findViewById(R.id.user_name_text));
    this.pwdLayout = ((LinearLayout)hasViews.findViewById(R.id.login_pwd_layout));
    this.errorText = ((TextView)hasViews.findViewById(R.id.login_error_text));
    this.logoImage = ((ImageView)hasViews.findViewById(R.id.logo_image));
    this.scrollview = ((ScrollView)hasViews.findViewById(R.id.login_scrollview));
    this.accountEdit = ((EditText)hasViews.findViewById(R.id.login_form_account_input));
    this.titleText = ((TextView)hasViews.findViewById(R.id.title_text));
    this.pwdEdit = ((EditText)hasViews.findViewById(R.id.login_form_password_input));
    this.hotlineText = ((TextView)hasViews.findViewById(R.id.service_phone));
    this.helpLayout = ((RelativeLayout)hasViews.findViewById(R.id.login_layout));
    this.hotlineLayout = ((LinearLayout)hasViews.findViewById(R.id.hotlineLayout));
    this.rememberCheck = ((CheckBox)hasViews.findViewById(R.id.login_form_remember_check));
    // Each listener is attached only when its view exists in the layout, and it receives this
    // activity to call back into.
    View view = hasViews.findViewById(R.id.back_btn);
    if (view != null)
      view.setOnClickListener(new ActivityClickListener(this));
    view = hasViews.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new LoginButtonClickListener(this));
    view = hasViews.findViewById(R.id.submit_button);
    if (view != null)
      view.setOnClickListener(new RegisterClickListener(this));
    view = hasViews.findViewById(R.id.login_form_captcha_image);
    if (view != null)
      view.setOnClickListener(new ForgetClickListener(this));
    view = hasViews.findViewById(R.id.hotlineLayout);
    if (view != null)
      view.setOnClickListener(new SubmitClickListener(this));
    view = hasViews.findViewById(R.id.login_form_account_clear);
    if (view != null)
      view.setOnClickListener(new BackClickListener(this));
    view = hasViews.findViewById(R.id.login_form_password_clear);
    if (view != null)
      view.setOnClickListener(new CancelClickListener(this));
    view = hasViews.findViewById(R.id.login_form_account_input);
    if (view != null)
      view.setOnFocusChangeListener(new PasswordFocusListener(this));
    view = hasViews.findViewById(R.id.login_form_password_input);
    if (view != null)
      view.setOnFocusChangeListener(new AccountFocusListener(this));
    view = hasViews.findViewById(R.id.login_form_captcha_input);
    if (view != null)
      view.setOnFocusChangeListener(new ActivityFocusListener(this));
    // The remember checkbox gets a checked-change listener rather than a click listener, so each
    // toggle is reported with its new state.
    CompoundButton localCompoundButton = (CompoundButton)hasViews.findViewById(R.id.login_form_remember_check);
    if (localCompoundButton != null)
      localCompoundButton.setOnCheckedChangeListener(new ActivityCheckListener(this));
    // Runs last because initData reads and configures the fields bound above.
    initData();
  }

  @Override
  public void handleLoginResponse(String paramString)
  {
    // Only queues the response: a ShowMessageRunnable goes to the main looper instead of the
    // response being handled on the caller's thread, so a background caller returns at once.
    this.mainHandler.post(new ShowMessageRunnable(this, paramString));
  }

  @Override
  public void performLogin()
  {
    // Queues a CrashReportingTask on BackgroundExecutor with an empty id, no delay and an empty
    // serial, instead of running the base login here.
    BackgroundExecutor.execute(new CrashReportingTask(this, "", 0, ""));
  }

  public void onCreate(Bundle paramBundle)
  {
    // Swaps in this activity's notifier so bindHelper registers with it, then restores the
    // previous one after the base onCreate, keeping the registration scoped to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycle);
    bindHelper(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers onViewChanged through the overridden setContentView, after
    // the base onCreate has run.
    setContentView(R.layout.activity_login);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is the back key; below API level 5 the platform does not route it to
    // onBackPressed, so a first, non-repeated press is forwarded by hand.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  /**
   * Each overload notifies after the base call so the listeners see the views of the new content.
   */
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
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

  /**
   * Private wrapper so the static accessor can reach super.performLogin on an instance.
   */
  private void superPerformLogin()
  {
    super.performLogin();
  }

  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }
}
