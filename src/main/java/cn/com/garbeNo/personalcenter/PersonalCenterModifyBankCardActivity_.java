/*
 * Binds the bank-card change screen to fields of PersonalCenterModifyBankCardBase and moves its
 * two requests between threads. requestOpenAccount and requestUpdateBankCard are overridden to
 * queue work on BackgroundExecutor, and parseOpenAccountResponse and onModifyResult are overridden
 * to post to the main looper. The package bridges reach the base versions of these methods.
 * onCreate installs viewInjector during super.onCreate, restores the previous notifier and sets
 * the layout, which fires onViewChanged and ends with initBankInfo.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;

/**
 * Generated subclass of PersonalCenterModifyBankCardBase. It binds views and listeners, runs the
 * order and the card update off the UI thread and sends their results back onto it.
 */
public final class PersonalCenterModifyBankCardActivity_ extends PersonalCenterModifyBankCardBase
  implements HasViews, OnViewChangedListener
{
  /**
   * The notifier that onCreate makes current, so that injectFromBundle registers this activity
   * with it.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so both response runnables run on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  // Bridges the listener, task and runnable classes call; each reaches the base method it stands
  // for, not the overrides below.
  void onViewClick(View view)
  {
    // Unlike the other bridges, this is a plain call, so an override of handleClick would be used.
    handleClick(view);
  }

  void loadData()
  {
    // This has to be a super call, because the override would queue another worker instead of
    // sending the request.
    super.requestOpenAccount();
  }

  void modifyBankCard()
  {
    super.requestUpdateBankCard();
  }

  /**
   * This overload takes the response JSON and runs the base parser. The no-argument loadData above
   * sends the request instead.
   */
  void loadData(String json)
  {
    super.parseOpenAccountResponse(json);
  }

  void loadUpdateUI(String json)
  {
    // The base onModifyResult acts on the update response, while the override only posts it.
    super.onModifyResult(json);
  }

  @Override
  public void onViewChanged(HasViews contentHost)
  {
    // Fields first, then listeners; initBankInfo runs last because it reads the fields.
    this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
    this.titleView = (TextView) contentHost.findViewById(R.id.title_text);
    this.contentLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
    this.imageView = (ImageView) contentHost.findViewById(R.id.logo_image);
    this.nameView = (TextView) contentHost.findViewById(R.id.user_name_text);
    this.bottomLayout = (LinearLayout) contentHost.findViewById(R.id.hotlineLayout);
    this.detailView = (TextView) contentHost.findViewById(R.id.service_phone);
    // An id missing from the layout leaves its field null, and a view of another type makes the
    // cast throw.
    this.bankNameView = (TextView) contentHost.findViewById(R.id.modify_bank_card_bank_name_view);
    this.bankAccountView = (TextView) contentHost.findViewById(R.id.modify_bank_card_bank_account_view);
    this.agreementView = (TextView) contentHost.findViewById(R.id.modify_bank_card_agreement_view);
    this.agreeIcon = (ImageView) contentHost.findViewById(R.id.img_icon);
    this.submitButton = (Button) contentHost.findViewById(R.id.btn_ok);
    // A click target whose id is absent gets no listener. Of these six targets, ll_agreement is
    // the only one not also held in a field.
    View view = contentHost.findViewById(R.id.back_btn);
    if (view != null)
      view.setOnClickListener(new BankCardClickListener(this));
    view = contentHost.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new ModifyBankCardClickListener(this));
    view = contentHost.findViewById(R.id.hotlineLayout);
    if (view != null)
      view.setOnClickListener(new ModifyBankCardClickListener2(this));
    view = contentHost.findViewById(R.id.ll_agreement);
    if (view != null)
      view.setOnClickListener(new BankCardActionClickListener(this));
    view = contentHost.findViewById(R.id.img_icon);
    if (view != null)
      view.setOnClickListener(new ModifyBankCardClickListener3(this));
    view = contentHost.findViewById(R.id.btn_ok);
    if (view != null)
      view.setOnClickListener(new BankCardSubmitClickListener(this));
    initBankInfo();
  }

  @Override
  protected void requestOpenAccount()
  {
    // Returns immediately, and the request runs on a BackgroundExecutor thread.
    BackgroundExecutor.execute(new BankCardLoadWorker(this, "", 0, ""));
  }

  @Override
  protected void requestUpdateBankCard()
  {
    BackgroundExecutor.execute(new ModifyBankCardTask(this, "", 0, ""));
  }

  @Override
  protected void parseOpenAccountResponse(String json)
  {
    // The JSON is carried by the runnable to the UI thread, where the base parser handles it.
    this.mainHandler.post(new ModifyBankCardLoadRunnable(this, json));
  }

  @Override
  protected void onModifyResult(String json)
  {
    this.mainHandler.post(new ModifyBankCardUpdateRunnable(this, json));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This must come after super.onCreate and the restore, since setting the layout runs
    // onViewChanged and initBankInfo.
    setContentView(R.layout.activity_personal_center_modify_bankcard);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first, non-repeated press of key code 4 also calls onBackPressed.
    // The event is always passed on to super.onKeyDown afterwards.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    // Content first, then the notification. Each overload follows this order, so any replacement
    // of content rebinds.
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
