/*
 * Binds the personal-information screen to fields of PersonalInfoActivity and moves its load and
 * submit work between threads. loadUserInfo and submitUserInfo are overridden to queue work on
 * BackgroundExecutor, and onUserInfoLoaded and onSubmitResult are overridden to post to the main
 * looper. The package bridges loadData, getUrlContent, setArrayInfoValue and setPhotoName reach
 * the base versions of those four methods. onCreate installs viewInjector while super.onCreate
 * runs and then sets the layout; that fires onViewChanged, which ends with initView.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.R;

/**
 * Generated subclass of PersonalInfoActivity. It binds views and listeners, runs the load and the
 * change off the UI thread and sends their results back onto it.
 */
public final class PersonalCenterInfoActivity_ extends PersonalInfoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Made current during onCreate so that injectFromBundle registers this activity with it. Each
   * setContentView override fires it.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Built on the main looper, so the posted runnables run on the UI thread whichever thread calls
   * onUserInfoLoaded or onSubmitResult.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which is viewInjector only while onCreate has
    // it installed.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Bridges the task and runnable classes call; each reaches the base method it stands for, not
  // the overrides below.
  void loadData()
  {
    // This must be a super call. Calling loadUserInfo here would reach the override, which only
    // queues another worker instead of doing the load.
    super.loadUserInfo();
  }

  void getUrlContent(String tradePassword)
  {
    // Reaches the base submitUserInfo directly with the given password, skipping the override that
    // would queue yet another worker.
    super.submitUserInfo(tradePassword);
  }

  void setArrayInfoValue(String json)
  {
    // Runs the base handling of the loaded JSON. The override would only post it to the main
    // looper again.
    super.onUserInfoLoaded(json);
  }

  void setPhotoName(String json)
  {
    // Same as above for the submit result: only the base onSubmitResult acts on the JSON.
    super.onSubmitResult(json);
  }

  @Override
  public void onViewChanged(HasViews contentHost)
  {
    // Fields first, then listeners; initView runs last because it reads the fields and starts
    // the load.
    this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
    // A missing id leaves its field null, and a view whose type differs from the field's makes the
    // cast throw.
    this.titleText = (TextView) contentHost.findViewById(R.id.title_text);
    this.headerLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
    this.headerIcon = (ImageView) contentHost.findViewById(R.id.logo_image);
    this.loginText = (TextView) contentHost.findViewById(R.id.user_name_text);
    this.hotlineLayout = (LinearLayout) contentHost.findViewById(R.id.hotlineLayout);
    this.hotlineText = (TextView) contentHost.findViewById(R.id.service_phone);
    this.nameText = (TextView) contentHost.findViewById(R.id.info_name_text);
    this.idNoText = (TextView) contentHost.findViewById(R.id.info_id_no_text);
    this.sexMaleImage = (ImageView) contentHost.findViewById(R.id.info_sex_male_image);
    this.sexFemaleImage = (ImageView) contentHost.findViewById(R.id.info_sex_female_image);
    this.birthdayText = (TextView) contentHost.findViewById(R.id.info_birthday_text);
    this.validityButton = (Button) contentHost.findViewById(R.id.info_validity_button);
    this.longTermCheckBox = (CheckBox) contentHost.findViewById(R.id.info_long_term_check);
    this.workSpinner = (Spinner) contentHost.findViewById(R.id.info_work_spinner);
    this.marriageSpinner = (Spinner) contentHost.findViewById(R.id.info_marriage_spinner);
    this.educationalSpinner = (Spinner) contentHost.findViewById(R.id.info_educational_spinner);
    this.annualsalarySpinner = (Spinner) contentHost.findViewById(R.id.info_annualsalary_spinner);
    this.investexpSpinner = (Spinner) contentHost.findViewById(R.id.info_investexp_spinner);
    this.mobileInput = (EditText) contentHost.findViewById(R.id.info_mobile_input);
    this.emailInput = (EditText) contentHost.findViewById(R.id.info_email_input);
    this.addressInput = (EditText) contentHost.findViewById(R.id.info_address_input);
    this.zipcodeInput = (EditText) contentHost.findViewById(R.id.info_zipcode_input);
    this.riskView = (TextView) contentHost.findViewById(R.id.info_risk_text);
    this.submitButton = (Button) contentHost.findViewById(R.id.info_submit_button);
    // One local variable is reused for every lookup, and an id absent from the layout just gets no
    // listener. Six of these ten click targets are also held in fields above, while the two sex
    // targets, info_long_term_label and info_risk_button are not.
    View view = contentHost.findViewById(R.id.back_btn);
    if (view != null)
      view.setOnClickListener(new InfoActivityBackClickListener(this));
    view = contentHost.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new InfoActivityButtonClickListener(this));
    view = contentHost.findViewById(R.id.hotlineLayout);
    if (view != null)
      view.setOnClickListener(new InfoActivityViewClickListener(this));
    view = contentHost.findViewById(R.id.info_sex_male);
    if (view != null)
      view.setOnClickListener(new InfoActivityIconClickListener(this));
    view = contentHost.findViewById(R.id.info_sex_female);
    if (view != null)
      view.setOnClickListener(new InfoActivityPhotoClickListener(this));
    view = contentHost.findViewById(R.id.info_birthday_text);
    if (view != null)
      view.setOnClickListener(new InfoActivityFieldClickListener(this));
    view = contentHost.findViewById(R.id.info_validity_button);
    if (view != null)
      view.setOnClickListener(new InfoActivityEditClickListener(this));
    view = contentHost.findViewById(R.id.info_long_term_label);
    if (view != null)
      view.setOnClickListener(new InfoActivityToggleClickListener(this));
    view = contentHost.findViewById(R.id.info_risk_button);
    if (view != null)
      view.setOnClickListener(new InfoActivityNextClickListener(this));
    view = contentHost.findViewById(R.id.info_submit_button);
    if (view != null)
      view.setOnClickListener(new InfoActivitySaveClickListener(this));
    // This is the same box bound to longTermCheckBox above, now given a checked-change listener.
    // The cast throws if the id names a view that is not a CompoundButton.
    CompoundButton button = (CompoundButton) contentHost.findViewById(R.id.info_long_term_check);
    if (button != null)
      button.setOnCheckedChangeListener(new InfoActivityCheckedChangeListener(this));
    initView();
  }

  @Override
  protected void loadUserInfo()
  {
    // Returns at once and leaves the load to a BackgroundExecutor thread, so the request does not
    // block the UI thread.
    BackgroundExecutor.execute(new InfoActivityLoadWorker(this, "", 0, ""));
  }

  @Override
  protected void submitUserInfo(String tradePassword)
  {
    // The trade password goes into the worker, so it stays held until that worker runs.
    BackgroundExecutor.execute(new InfoActivityWorkerThread(this, "", 0, "", tradePassword));
  }

  @Override
  protected void onUserInfoLoaded(String json)
  {
    // The JSON travels inside the runnable, and the base onUserInfoLoaded then runs on the UI
    // thread.
    this.mainHandler.post(new InfoActivityValueRunnable(this, json));
  }

  @Override
  protected void onSubmitResult(String json)
  {
    this.mainHandler.post(new InfoActivityNameRunnable(this, json));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier it displaces, and that notifier is put back once
    // super.onCreate has returned.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This runs after the restore. Its notification calls onViewChanged and then initView, so it
    // has to come last in onCreate.
    setContentView(R.layout.activity_personal_center_info);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first, non-repeated press of key code 4 also calls onBackPressed.
    // In every case the event then goes to super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    // Content is set before the notification so that onViewChanged finds the new views. All three
    // overloads do this, so replacing the content rebinds fields and listeners and reruns
    // initView.
    super.setContentView(layoutResID);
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
