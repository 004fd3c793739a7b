/*
 * Binds the activity_more_message layout onto the form fields of FeedbackActivity and defers three
 * of its actions: submitFeedback goes to BackgroundExecutor, while handleResponse and
 * scrollToInput are posted to a main-looper Handler. The private super* methods and static
 * callSuper* bridges let those deferred objects run the FeedbackActivity bodies without looping
 * back through the overrides. onCreate registers this instance with its own OnViewChangedNotifier
 * around super.onCreate and then sets the layout. Each setContentView overload triggers
 * onViewChanged, which binds seventeen fields, attaches six click listeners and one focus
 * listener, and calls initView.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class MoreMessageActivity_ extends FeedbackActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * UI-thread handler used by handleResponse and scrollToInput.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Creates a new MessageIntentLauncher bound to the given context on each call.
   */
  public static MessageIntentLauncher launcher(Context paramContext)
  {
    return new MessageIntentLauncher(paramContext);
  }

  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnables and background task reach the superclass implementations.
  static void callSuperScrollToInput(MoreMessageActivity_ paramActivity)
  {
    paramActivity.superScrollToInput();
  }

  static void callSuperHandleResponse(MoreMessageActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleResponse(paramString);
  }

  static void callSuperSubmitFeedback(MoreMessageActivity_ paramActivity)
  {
    paramActivity.superSubmitFeedback();
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // loginLayout is the feedback_name_layout row, not login_layout; login_layout is bound to
    // headerLayout further down.
    this.loginLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.feedback_name_layout));
    this.wordCountView = ((TextView)paramHasViews.findViewById(R.id.feedback_word_count));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.loginIcon = ((ImageView)paramHasViews.findViewById(R.id.feedback_login_icon));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    // versionView holds the service_phone view.
    this.versionView = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    // clearTelIcon and extraIcon take the imagebutton_clear_phone and imagebutton_clear_name
    // views, and both also get click listeners below.
    this.clearTelIcon = ((ImageView)paramHasViews.findViewById(R.id.imagebutton_clear_phone));
    this.extraIcon = ((ImageView)paramHasViews.findViewById(R.id.imagebutton_clear_name));
    this.submitButton = ((Button)paramHasViews.findViewById(R.id.feedback_button));
    this.nameInput = ((EditText)paramHasViews.findViewById(R.id.feedback_name_input));
    this.headerLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.telephoneInput = ((EditText)paramHasViews.findViewById(R.id.feedback_phone_input));
    this.contentInput = ((EditText)paramHasViews.findViewById(R.id.feedback_edittext_message));
    this.scrollView = ((ScrollView)paramHasViews.findViewById(R.id.feedback_scroll));
    this.userNameView = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerOne(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerTwo(this));
    localView = paramHasViews.findViewById(R.id.feedback_button);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerThree(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerFour(this));
    localView = paramHasViews.findViewById(R.id.imagebutton_clear_phone);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerFive(this));
    localView = paramHasViews.findViewById(R.id.imagebutton_clear_name);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerSix(this));
    // The message box gets a focus listener rather than a click listener, so it reacts when focus
    // enters or leaves the field.
    localView = paramHasViews.findViewById(R.id.feedback_edittext_message);
    if (localView != null)
      localView.setOnFocusChangeListener(new MessageFocusListener(this));
    // Runs after every field and listener is in place.
    initView();
  }

  @Override
  public void handleResponse(String paramString)
  {
    // post defers the work even on the UI thread, and the runnable carries the response string.
    this.handler.post(new ShowMessageRunnable(this, paramString));
  }

  @Override
  public void scrollToInput()
  {
    // Queued on the main looper rather than run inline, so it executes after messages already in
    // the queue.
    this.handler.post(new LoadMessagesRunnable(this));
  }

  @Override
  public void submitFeedback()
  {
    // No arguments are passed through; the task runs on an executor thread and this returns at
    // once.
    BackgroundExecutor.execute(new MessageTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The order is swap, register, super.onCreate, restore. Registration goes to the current
    // notifier, so this order sends it to viewInjector.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Triggers the first binding through setContentView(int).
    setContentView(R.layout.activity_more_message);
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
   * Direct calls into FeedbackActivity. Using the public overrides here would post or schedule the
   * work again.
   */
  private void superScrollToInput()
  {
    super.scrollToInput();
  }

  private void superHandleResponse(String paramString)
  {
    super.handleResponse(paramString);
  }

  private void superSubmitFeedback()
  {
    super.submitFeedback();
  }
}
