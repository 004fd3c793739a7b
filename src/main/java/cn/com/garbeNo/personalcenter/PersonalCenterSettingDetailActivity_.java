/*
 * Setting-detail screen subclass that binds the detail layout's fields and attaches click
 * listeners to the submit, back, three option-icon and header views before calling initData.
 * submitChangePlan is moved onto BackgroundExecutor and handleSubmitResult is posted to the main
 * thread, whichever thread calls them. onCreate registers this activity with its own
 * OnViewChangedNotifier and restores the previous notifier after super.onCreate. It then sets the
 * layout, and the setContentView override fires onViewChanged.
 */
package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class PersonalCenterSettingDetailActivity_ extends PersonalCenterSettingDetailBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects this activity's view-change listeners, and each setContentView override notifies it.
   */
  private final OnViewChangedNotifier presenter = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so posted runnables always execute on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * The bundle is not read here; this only registers the activity with OnViewChangedNotifier.
   */
  private void registerCallbacks(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Entry points used by the task and runnable classes to reach the base implementations.
  static void access$000(PersonalCenterSettingDetailActivity_ paramActivity, String paramString)
  {
    // Uses the wrapper because handleSubmitResult itself would only post another runnable.
    paramActivity.super$handleSubmitResult(paramString);
  }

  static void access$100(PersonalCenterSettingDetailActivity_ paramActivity, String paramString)
  {
    paramActivity.super$submitChangePlan(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    // Option icons map by id in order: fc_btn4 is the first, fc_btn5 the second and fc_btn6 the
    // third. The listener classes below do not follow that numbering: fc_btn4 gets the third
    // listener, fc_btn5 the fourth and fc_btn6 the fifth.
    this.secondOptionIcon = ((ImageView)paramContentHost.findViewById(R.id.fc_btn5));
    this.dateSpinner = ((Spinner)paramContentHost.findViewById(R.id.setting_detail_date_spinner));
    this.bankText = ((TextView)paramContentHost.findViewById(R.id.setting_detail_bank_text));
    this.submitButton = ((Button)paramContentHost.findViewById(R.id.submit_btn));
    this.fundNameText = ((TextView)paramContentHost.findViewById(R.id.setting_detail_fund_name_text));
    this.firstOptionIcon = ((ImageView)paramContentHost.findViewById(R.id.fc_btn4));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.amountEdit = ((EditText)paramContentHost.findViewById(R.id.setting_detail_amount_edit));
    this.bodyLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.setting_detail_body_layout));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.fundCodeText = ((TextView)paramContentHost.findViewById(R.id.setting_detail_fund_code_text));
    this.thirdOptionIcon = ((ImageView)paramContentHost.findViewById(R.id.fc_btn6));
    this.headerIcon = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.userNameText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    // Each listener is attached only if its view exists in the layout; a missing id leaves that
    // view without a handler and raises no error.
    View localView5 = paramContentHost.findViewById(R.id.submit_btn);
    if (localView5 != null)
      localView5.setOnClickListener(new SettingDetailFirstClickListener(this));
    View localView4 = paramContentHost.findViewById(R.id.back_btn);
    if (localView4 != null)
      localView4.setOnClickListener(new SettingDetailSecondClickListener(this));
    View localView3 = paramContentHost.findViewById(R.id.fc_btn4);
    if (localView3 != null)
      localView3.setOnClickListener(new SettingDetailThirdClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.fc_btn5);
    if (localView2 != null)
      localView2.setOnClickListener(new SettingDetailFourthClickListener(this));
    View localView6 = paramContentHost.findViewById(R.id.fc_btn6);
    if (localView6 != null)
      localView6.setOnClickListener(new SettingDetailFifthClickListener(this));
    View localView1 = paramContentHost.findViewById(R.id.login_layout);
    if (localView1 != null)
      localView1.setOnClickListener(new SettingDetailSixthClickListener(this));
    // Runs only after every field above is bound, so it can read them.
    initData();
  }

  @Override
  public void submitChangePlan(String paramString)
  {
    // Hands the call to SettingDetailTaskThread through BackgroundExecutor.execute rather than running the base
    // submitChangePlan on the caller's thread.
    BackgroundExecutor.execute(new SettingDetailTaskThread(this, "", 0, "", paramString));
  }

  @Override
  public void handleSubmitResult(String paramString)
  {
    // The base handleSubmitResult runs later on the UI thread, not before this method returns.
    this.mainHandler.post(new SettingDetailTaskRunnable(this, paramString));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Registration must happen while the presenter is current, or this activity would be
    // registered on whichever notifier was active before.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.presenter);
    registerCallbacks(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout last fires the presenter and so triggers onViewChanged and initData.
    setContentView(R.layout.activity_personal_center_setting_detail);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.presenter.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.presenter.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.presenter.notifyViewChanged(this);
  }

  private void super$handleSubmitResult(String paramString)
  {
    // Calls the base method directly, since the overridden handleSubmitResult would post again
    // instead of doing the work.
    super.handleSubmitResult(paramString);
  }

  private void super$submitChangePlan(String paramString)
  {
    // Direct base call, so the background task runs the real submission rather than queueing
    // another task.
    super.submitChangePlan(paramString);
  }
}
