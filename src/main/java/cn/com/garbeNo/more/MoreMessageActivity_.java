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

/**
 * Subclass of FeedbackActivity that binds views, click and focus listeners on each setContentView.
 * It submits on the background executor and handles the response and scrolling on the main thread.
 */
public final class MoreMessageActivity_ extends FeedbackActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Main-looper handler, so posted runnables touch views on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Returns a new launcher on each call.
   */
  public static MessageIntentLauncher launcher(Context paramContext)
  {
    return new MessageIntentLauncher(paramContext);
  }

  /**
   * Registers on the current notifier, which is viewInjector only during onCreate. The bundle is
   * not read.
   */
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
    // Fields stay null for ids absent from the layout. A view of another type throws
    // ClassCastException.
    this.loginLayout = ((RelativeLayout)paramHasViews.findViewById(2131034244));
    this.wordCountView = ((TextView)paramHasViews.findViewById(2131034249));
    this.backButton = ((ImageButton)paramHasViews.findViewById(2131034570));
    this.loginIcon = ((ImageView)paramHasViews.findViewById(2131034243));
    this.titleView = ((TextView)paramHasViews.findViewById(2131034571));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(2131034127));
    this.avatarView = ((ImageView)paramHasViews.findViewById(2131034160));
    this.versionView = ((TextView)paramHasViews.findViewById(2131034904));
    this.clearTelIcon = ((ImageView)paramHasViews.findViewById(2131034247));
    this.extraIcon = ((ImageView)paramHasViews.findViewById(2131034245));
    this.submitButton = ((Button)paramHasViews.findViewById(2131034251));
    this.nameInput = ((EditText)paramHasViews.findViewById(2131034246));
    this.headerLayout = ((RelativeLayout)paramHasViews.findViewById(2131034158));
    this.telephoneInput = ((EditText)paramHasViews.findViewById(2131034248));
    this.contentInput = ((EditText)paramHasViews.findViewById(2131034250));
    this.scrollView = ((ScrollView)paramHasViews.findViewById(2131034242));
    this.userNameView = ((TextView)paramHasViews.findViewById(2131034867));
    // The contentLayout container gets a click listener too. Views missing from the layout get
    // none.
    View localView = paramHasViews.findViewById(2131034127);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerOne(this));
    localView = paramHasViews.findViewById(2131034570);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerTwo(this));
    localView = paramHasViews.findViewById(2131034251);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerThree(this));
    localView = paramHasViews.findViewById(2131034158);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerFour(this));
    localView = paramHasViews.findViewById(2131034247);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerFive(this));
    localView = paramHasViews.findViewById(2131034245);
    if (localView != null)
      localView.setOnClickListener(new MessageClickListenerSix(this));
    // Same id as contentInput. Its focus changes, not clicks, are handled.
    localView = paramHasViews.findViewById(2131034250);
    if (localView != null)
      localView.setOnFocusChangeListener(new MessageFocusListener(this));
    // Runs after all fields are set, and again on each setContentView call.
    initView();
  }

  @Override
  public void handleResponse(String paramString)
  {
    // Moves response handling to the main thread, whichever thread calls it.
    this.handler.post(new ShowMessageRunnable(this, paramString));
  }

  @Override
  public void scrollToInput()
  {
    // Deferred to a later main-thread message rather than run inline.
    this.handler.post(new LoadMessagesRunnable(this));
  }

  @Override
  public void submitFeedback()
  {
    // Queued on the background executor. The caller returns before the submission runs.
    BackgroundExecutor.execute(new MessageTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // This activity's notifier is current only for registration and super.onCreate, then the
    // previous one is restored.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Triggers view binding through the override, after super.onCreate.
    setContentView(2130903057);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies after super sets the layout. Each overload rebinds fields and listeners.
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
   * Calls super directly. Calling scrollToInput would reach this class's override and post again
   * without end. The same holds for the two methods below.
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
