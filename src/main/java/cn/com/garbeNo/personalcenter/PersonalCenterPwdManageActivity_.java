/*
 * Runs the password-change screen on top of ChangePwdActivity in a fixed startup order. onCreate
 * makes viewInjector the current notifier while the base onCreate runs, so injectFromBundle
 * registers this activity with it. It then sets the layout, and setContentView fires
 * onViewChanged, which binds the fields, attaches the click listeners and calls initTitle.
 * modifyPassword only queues a PwdManageTask, and onModifyResult only posts a
 * PwdManageMessageRunnable to the main looper. Those classes reach the base implementations
 * through changePassword and showMessage.
 */
package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;

/**
 * Generated subclass of ChangePwdActivity. It binds views and listeners, runs the password change
 * off the UI thread and sends its result back onto it.
 */
public final class PersonalCenterPwdManageActivity_ extends ChangePwdActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listeners registered while it is the current notifier; each setContentView override
   * calls notifyViewChanged on it, so onViewChanged runs again whenever the content is replaced.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted from onModifyResult run on the UI thread even
   * when the result comes from a background thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current; onCreate makes that viewInjector just around
    // this call, which is how onViewChanged gets wired to this activity.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Bridges the listener, task and runnable classes call; each reaches the base method it stands
  // for, not the overrides below.
  void handleClick(View view)
  {
    onViewClick(view);
  }

  void changePassword()
  {
    // This must use super: calling modifyPassword here would hit the override and queue another
    // task instead of doing the work.
    super.modifyPassword();
  }

  void showMessage(String resultJson)
  {
    // Likewise super, since the onModifyResult override only posts to the main thread again
    // instead of handling the result.
    super.onModifyResult(resultJson);
  }

  @Override
  public void onViewChanged(HasViews contentHost)
  {
    // Fields first, then listeners; initTitle runs last because it reads the fields.
    this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
    this.titleView = (TextView) contentHost.findViewById(R.id.title_text);
    this.headerLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
    this.logoView = (ImageView) contentHost.findViewById(R.id.logo_image);
    this.rightText = (TextView) contentHost.findViewById(R.id.user_name_text);
    this.formLayout = (LinearLayout) contentHost.findViewById(R.id.hotlineLayout);
    this.accountLabel = (TextView) contentHost.findViewById(R.id.service_phone);
    this.oldPwdEdit = (EditText) contentHost.findViewById(R.id.pwd_manage_old_pwd_edit);
    this.newPwdEdit = (EditText) contentHost.findViewById(R.id.pwd_manage_new_pwd_edit);
    this.confirmPwdEdit = (EditText) contentHost.findViewById(R.id.pwd_manage_confirm_pwd_edit);
    this.submitButton = (Button) contentHost.findViewById(R.id.btn_submit);
    View view = contentHost.findViewById(R.id.back_btn);
    // Each lookup is null-checked so a layout without that id simply gets no listener; every
    // listener class receives this activity.
    if (view != null)
      view.setOnClickListener(new PwdManageClickListener(this));
    view = contentHost.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new PwdManageActivityClickListener(this));
    view = contentHost.findViewById(R.id.hotlineLayout);
    if (view != null)
      view.setOnClickListener(new PwdManageOptionClickListener(this));
    view = contentHost.findViewById(R.id.btn_submit);
    if (view != null)
      view.setOnClickListener(new PwdManageButtonClickListener(this));
    initTitle();
  }

  @Override
  protected void modifyPassword()
  {
    // Returns at once; the queued task does the work on the executor's thread, off the UI thread.
    BackgroundExecutor.execute(new PwdManageTask(this, "", 0, ""));
  }

  @Override
  protected void onModifyResult(String resultJson)
  {
    // Posting moves the result handling onto the main thread, whatever thread delivered the
    // result.
    this.mainHandler.post(new PwdManageMessageRunnable(this, resultJson));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the previous notifier so it can be put back after the base onCreate;
    // registrations made in between land on viewInjector.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored; this call triggers onViewChanged, so the bound view
    // fields are set only from here on.
    setContentView(R.layout.activity_personal_center_pwdmanage);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // keyCode 4 is KeyEvent.KEYCODE_BACK; below SDK 5 the platform does not call onBackPressed
    // itself, so a first, non-repeated back press is routed to it here before the normal key
    // handling.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every content change re-runs the view binding through viewInjector.
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewInjector.notifyViewChanged(this);
  }
}
