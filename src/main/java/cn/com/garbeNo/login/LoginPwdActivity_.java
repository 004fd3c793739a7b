/*
 * Fills LoginPwdBaseActivity's fields from activity_login_pwd and reaches its base methods through
 * small helper classes. onCreate puts its own notifier in place only while the base onCreate runs,
 * then sets the layout, which fires onViewChanged. loginWithPassword wraps the base call in a
 * LoginPwdTask for BackgroundExecutor, and handleLoginResponse wraps it in a ShowErrorRunnable for
 * the main looper. Both helpers call back through the static callSuper methods, because the
 * overrides here hide the base versions.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Generated subclass of LoginPwdBaseActivity. It binds the views and click listeners, runs
 * loginWithPassword in the background and runs handleLoginResponse on the main thread.
 */
public final class LoginPwdActivity_ extends LoginPwdBaseActivity
implements HasViews, OnViewChangedListener
{
  /**
   * Owns the view-changed listeners; each setContentView overload notifies it after the new layout
   * is set.
   */
  private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();
  private Handler mainHandler;

  public LoginPwdActivity_()
  {
    // Tied to the main looper, so runnables posted from any caller run on the UI thread.
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  public static LoginPwdLauncher intentBuilder(Context context)
  {
    return new LoginPwdLauncher(context);
  }

  private void bindHelper(Bundle paramBundle)
  {
    // Registers with whichever notifier is current; onCreate makes that the lifecycle field first.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void callSuperHandleLoginResponse(LoginPwdActivity_ activity, String paramString)
  {
    activity.superHandleLoginResponse(paramString);
  }

  /**
   * Static hook that the background task uses to run the base loginWithPassword with its message.
   */
  static void callSuperLoginWithPassword(LoginPwdActivity_ activity, String paramString)
  {
    activity.superLoginWithPassword(paramString);
  }

  /**
   * Runs from setContentView once the layout exists. initFromIntent comes after the fields are
   * bound because it uses them.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.rootLayout = ((LinearLayout)hasViews.findViewById(R.id.login_pwd_root));
    this.headerLayout = ((LinearLayout)hasViews.findViewById(R.id.login_pwd_header));
    this.hintView = ((TextView)hasViews.findViewById(R.id.resetlogin_pwd_protectionQuestionTxt));
    this.footerLayout = ((LinearLayout)hasViews.findViewById(R.id.login_pwd_footer));
    this.titleView = ((TextView)hasViews.findViewById(R.id.login_pwdForgetTxt));
    // Listeners are attached only for views present in the layout.
    View view = hasViews.findViewById(R.id.login_pwdForgetTxt);
    if (view != null)
      view.setOnClickListener(new LoginPwdClickListener(this));
    view = hasViews.findViewById(R.id.resetlogin_pwd_protectionQuestionTxt);
    if (view != null)
      view.setOnClickListener(new LoginPwdBackClickListener(this));
    initFromIntent();
  }

  @Override
  public void loginWithPassword(String paramString)
  {
    // Empty id, zero delay and empty serial; the argument is carried through the task to the base
    // method.
    BackgroundExecutor.execute(new LoginPwdTask(this, "", 0, "", paramString));
  }

  @Override
  public void handleLoginResponse(String paramString)
  {
    // Called from the background task, so the response is posted to the main thread.
    this.mainHandler.post(new ShowErrorRunnable(this, paramString));
  }

  public void onCreate(Bundle paramBundle)
  {
    // Scoped swap: this instance registers on lifecycle, and the previous notifier is restored
    // before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycle);
    bindHelper(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_login_pwd);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is back; below API level 5 a first, non-repeated press is forwarded to
    // onBackPressed by hand.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void setContentView(int paramInt)
  {
    // Notifying after the base call lets onViewChanged find the new views.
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

  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }

  /**
   * Private wrappers expose the base methods to the static hooks above.
   */
  private void superLoginWithPassword(String paramString)
  {
    super.loginWithPassword(paramString);
  }
}
