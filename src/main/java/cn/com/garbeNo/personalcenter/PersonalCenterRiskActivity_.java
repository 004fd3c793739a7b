/*
 * Wires the risk evaluation screen onto PersonalCenterRiskBaseActivity. onCreate registers this
 * activity on viewInjector while the base onCreate runs, then sets the layout, which fires
 * onViewChanged to bind the fields, attach two click listeners and call initView. Each of the four
 * overridden request or parse methods only hands off. fetchQuestions and submitAnswers queue a
 * RiskLoadTask or RiskSubmitTask on BackgroundExecutor, while parseQuestions and parseSubmitResult
 * post a RiskLoadRunnable or RiskSubmitRunnable to the main looper. The static access$ methods,
 * through the private super$ wrappers, give those classes the base versions.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Generated subclass of PersonalCenterRiskBaseActivity. It binds views and listeners, runs the
 * two requests off the UI thread and sends their results back onto it.
 */
public final class PersonalCenterRiskActivity_ extends PersonalCenterRiskBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects this activity's registration during onCreate and is notified by each setContentView
   * override.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Main-looper handler for posting parse results back to the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // This lands on viewInjector only because onCreate made it current for the duration of this
    // call.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Let the background tasks and UI runnables reach the base implementations, which the methods
  // below override.
  static void access$000(PersonalCenterRiskActivity_ activity)
  {
    // A static method has no super, so it goes through the private super$ wrapper; calling
    // activity.fetchQuestions() would reach the override and queue yet another task.
    activity.super$fetchQuestions();
  }

  static void access$100(PersonalCenterRiskActivity_ activity, String subOptionResult)
  {
    // The answer string passes through unchanged to the base submitAnswers.
    activity.super$submitAnswers(subOptionResult);
  }

  static void access$200(PersonalCenterRiskActivity_ activity, String result)
  {
    // Same route for the parse methods, whose overrides only post to the main thread.
    activity.super$parseQuestions(result);
  }

  static void access$300(PersonalCenterRiskActivity_ activity, String result)
  {
    activity.super$parseSubmitResult(result);
  }

  @Override
  public void onViewChanged(HasViews contentHost)
  {
    // Fields first, then listeners; initView runs last because it reads the fields and starts
    // the first load.
    this.rightText = (TextView) contentHost.findViewById(R.id.user_name_text);
    this.headerLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
    this.questionContainer = (LinearLayout) contentHost.findViewById(R.id.risk_question_container);
    this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
    this.headerBackground = (ImageView) contentHost.findViewById(R.id.logo_image);
    this.titleText = (TextView) contentHost.findViewById(R.id.title_text);
    View view = contentHost.findViewById(R.id.back_btn);
    if (view != null)
      view.setOnClickListener(new RiskActivityClickListener(this));
    view = contentHost.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new RiskActivityButtonClickListener(this));
    initView();
  }

  @Override
  protected void fetchQuestions()
  {
    // Returns at once; the load runs on the executor's thread.
    BackgroundExecutor.execute(new RiskLoadTask(this, "", 0, ""));
  }

  @Override
  protected void submitAnswers(String subOptionResult)
  {
    // The task is built with subOptionResult so the same answers reach the base submit on the
    // worker thread.
    BackgroundExecutor.execute(new RiskSubmitTask(this, "", 0, "", subOptionResult));
  }

  @Override
  protected void parseQuestions(String result)
  {
    // Handing off to the main-looper handler keeps view updates on the UI thread.
    this.mainHandler.post(new RiskLoadRunnable(this, result));
  }

  @Override
  protected void parseSubmitResult(String result)
  {
    this.mainHandler.post(new RiskSubmitRunnable(this, result));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // viewInjector is swapped in only while the base onCreate runs, and then the previous notifier
    // is put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The view fields are bound only from this call on, through onViewChanged.
    setContentView(R.layout.activity_personal_center_risk_evaluating);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // keyCode 4 is KEYCODE_BACK; before SDK 5 onBackPressed is not invoked by the platform, so the
    // first press is routed to it, and the event still goes on to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Rebinds the views after any content change.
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

  private void super$fetchQuestions()
  {
    // These private wrappers let the static access$ bridges reach the base implementations past
    // the overrides.
    super.fetchQuestions();
  }

  private void super$submitAnswers(String subOptionResult)
  {
    super.submitAnswers(subOptionResult);
  }

  private void super$parseQuestions(String result)
  {
    super.parseQuestions(result);
  }

  private void super$parseSubmitResult(String result)
  {
    super.parseSubmitResult(result);
  }
}
