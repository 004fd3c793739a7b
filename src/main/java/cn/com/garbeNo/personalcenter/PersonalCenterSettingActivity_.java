/*
 * Screen subclass that binds the setting layout's views and click handlers and moves four work
 * methods onto fixed threads. loadInvestList and submitChange run on BackgroundExecutor, while
 * parseInvestList and handleChangeResult are posted to the main thread. onCreate registers this
 * activity with its own OnViewChangedNotifier, and every setContentView override fires that
 * notifier. The notifier then calls onViewChanged, which binds fields, attaches listeners and
 * calls initView. Queued work reaches the base methods through the static access methods and the
 * private super$ wrappers.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class PersonalCenterSettingActivity_ extends PersonalCenterInvestListActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity's view-change listeners. onCreate makes it the current notifier only while
   * registering, and each setContentView notifies it.
   */
  private final OnViewChangedNotifier presenter = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread whichever thread posts
   * them.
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
  static void access$000(PersonalCenterSettingActivity_ paramActivity)
  {
    // Calls the wrapper rather than loadInvestList, which would land in the override below and
    // queue a new task.
    paramActivity.super$loadInvestList();
  }

  static void access$100(PersonalCenterSettingActivity_ paramActivity, String paramString)
  {
    paramActivity.super$handleChangeResult(paramString);
  }

  static void access$200(PersonalCenterSettingActivity_ paramActivity, String paramString1, String paramString2)
  {
    paramActivity.super$submitChange(paramString1, paramString2);
  }

  static void access$300(PersonalCenterSettingActivity_ paramActivity, String paramString)
  {
    paramActivity.super$parseInvestList(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    // Runs after each setContentView call, so fields and listeners are rebound every time a layout
    // is set.
    this.listView = ((ListView)paramContentHost.findViewById(R.id.personal_center_setting_list_view));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.rightIcon = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.userNameText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    View localView3 = paramContentHost.findViewById(R.id.back_btn);
    // findViewById returns null when the layout lacks the id, so the listener is attached only
    // when the view exists.
    if (localView3 != null)
      localView3.setOnClickListener(new SettingFirstClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.login_layout);
    if (localView2 != null)
      localView2.setOnClickListener(new SettingSecondClickListener(this));
    // Called last so that it sees every field bound above.
    initView();
  }

  @Override
  public void submitChange(String paramString1, String paramString2)
  {
    // Hands the call to SettingActivityArgsTaskThread through BackgroundExecutor.execute rather than running the
    // base submitChange on the caller's thread.
    BackgroundExecutor.execute(new SettingActivityArgsTaskThread(this, "", 0, "", paramString1, paramString2));
  }

  @Override
  public void parseInvestList(String paramString)
  {
    // The base parseInvestList runs later on the UI thread, not before this method returns.
    this.mainHandler.post(new SettingUpdateTaskRunnable(this, paramString));
  }

  @Override
  public void handleChangeResult(String paramString)
  {
    // Posting defers the base handleChangeResult to the UI thread, and this method returns at
    // once.
    this.mainHandler.post(new SettingTextTaskRunnable(this, paramString));
  }

  @Override
  public void loadInvestList()
  {
    // The base loadInvestList runs on a BackgroundExecutor thread, so it must not touch views
    // directly.
    BackgroundExecutor.execute(new SettingActivityTaskThread(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The presenter has to be the current notifier while registerCallbacks runs so that this
    // activity is registered on it. The previous notifier is put back after super.onCreate.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.presenter);
    registerCallbacks(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout fires the presenter, which triggers onViewChanged and thus initView.
    setContentView(R.layout.activity_personal_center_setting);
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

  private void super$loadInvestList()
  {
    // Goes straight to the base version, because calling loadInvestList would hit the override and
    // queue itself again.
    super.loadInvestList();
  }

  private void super$handleChangeResult(String paramString)
  {
    super.handleChangeResult(paramString);
  }

  private void super$submitChange(String paramString1, String paramString2)
  {
    // Direct base call so that the background task does not re-enter the override and schedule
    // another task.
    super.submitChange(paramString1, paramString2);
  }

  private void super$parseInvestList(String paramString)
  {
    super.parseInvestList(paramString);
  }
}
