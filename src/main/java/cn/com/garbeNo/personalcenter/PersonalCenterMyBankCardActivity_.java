/*
 * Binds the bank-card list screen to fields of MyBankCardActivity and runs its two requests, the
 * card-list load and the account close, on BackgroundExecutor. Their results are posted to the
 * main looper. The overrides only hand work across threads, while the bridges access$000, retry,
 * loadData and userQueryFunds reach the base methods that do the work. onCreate installs
 * viewInjector during super.onCreate and then sets the layout, which fires onViewChanged; that
 * ends with initTitle, which starts the first load.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;

/**
 * Generated subclass of MyBankCardActivity. It binds views and listeners, runs the two requests
 * off the UI thread and sends their results back onto it.
 */
public final class PersonalCenterMyBankCardActivity_ extends MyBankCardActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Made current during onCreate so that this activity registers with it, and fired by each
   * setContentView override.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so results posted here are handled on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static bridge for MyBankCardLoadTask: the base loadCardList, which this class overrides.
   */
  static void access$000(PersonalCenterMyBankCardActivity_ activity)
  {
    // A static method can call the private wrapper, and the wrapper is what lets the super call
    // happen from inside this class.
    activity.super$loadCardList();
  }

  // Bridges the task and runnable classes call; each reaches the base method it stands for,
  // not the override below.
  void retry(int position)
  {
    // Passes the list position to the base closeAccount, skipping the override that would only
    // queue another task.
    super.closeAccount(position);
  }

  void loadData(String resultJson)
  {
    // Runs the base parseCardList on the response JSON.
    super.parseCardList(resultJson);
  }

  void userQueryFunds(String resultJson, int position)
  {
    // The JSON and the position reach the base onCloseResult together, so the result can be
    // matched to the row it came from.
    super.onCloseResult(resultJson, position);
  }

  @Override
  public void onViewChanged(HasViews contentHost)
  {
    // Fields first, then listeners; initTitle runs last because it reads the fields and starts
    // the first load.
    this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
    // A missing id leaves its field null, and a view of another type makes the cast throw.
    this.titleView = (TextView) contentHost.findViewById(R.id.title_text);
    this.actionView = (TextView) contentHost.findViewById(R.id.user_name_text);
    this.logoView = (ImageView) contentHost.findViewById(R.id.logo_image);
    this.emptyLayout = (RelativeLayout) contentHost.findViewById(R.id.my_bank_card_empty_layout);
    this.addCardLayout = (RelativeLayout) contentHost.findViewById(R.id.card_parent_add_account);
    this.arrowView = (ImageView) contentHost.findViewById(R.id.my_bank_card_arrow_view);
    this.cardList = (ListView) contentHost.findViewById(R.id.my_bank_card_list);
    // Only three targets get click listeners, and an id absent from the layout is skipped.
    // card_parent_add_account is also held in addCardLayout.
    View view = contentHost.findViewById(R.id.back_btn);
    if (view != null)
      view.setOnClickListener(new MyBankCardClickListener(this));
    view = contentHost.findViewById(R.id.login_layout);
    if (view != null)
      view.setOnClickListener(new MyBankCardClickListener2(this));
    view = contentHost.findViewById(R.id.card_parent_add_account);
    if (view != null)
      view.setOnClickListener(new MyBankCardClickListener3(this));
    initTitle();
  }

  @Override
  protected void loadCardList()
  {
    // Returns at once, and the card list is fetched on a BackgroundExecutor thread.
    BackgroundExecutor.execute(new MyBankCardLoadTask(this, "", 0, ""));
  }

  @Override
  protected void closeAccount(int position)
  {
    // The position travels with the task, so the close can be tied to its row when the result
    // returns.
    BackgroundExecutor.execute(new MyBankCardRetryTask(this, "", 0, "", position));
  }

  @Override
  protected void parseCardList(String resultJson)
  {
    this.mainHandler.post(new MyBankCardLoadRunnable(this, resultJson));
  }

  @Override
  protected void onCloseResult(String resultJson, int position)
  {
    // The position goes into the runnable alongside the JSON for the UI-thread handler.
    this.mainHandler.post(new MyBankCardRetryRunnable(this, resultJson, position));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This comes after the restore because it runs onViewChanged, and initTitle in turn starts the
    // first load.
    setContentView(R.layout.activity_personal_center_mybankcard);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On SDK levels below 5, a first, non-repeated press of key code 4 also calls onBackPressed,
    // and the event is still passed to super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    // Content is set before the notification. Replacing the content rebinds and reruns initTitle,
    // so the list is loaded again.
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

  private void super$loadCardList()
  {
    // A super call is needed here, because calling loadCardList would reach the override and only
    // queue another task.
    super.loadCardList();
  }
}
