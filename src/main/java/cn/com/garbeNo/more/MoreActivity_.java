/*
 * Binds the activity_more layout onto the fields of MoreBaseActivity and moves four update-related
 * calls onto other threads. onCreate makes this instance's OnViewChangedNotifier the current one
 * while it registers itself and runs super.onCreate, then inflates the layout. Every
 * setContentView overload notifies that notifier, which calls onViewChanged to bind fields and
 * click listeners and finally initView. checkUpdate and downloadUpdate are handed to
 * BackgroundExecutor, while installDownloadedFile and handleUpdateResponse are posted to a
 * main-looper Handler. The private super* methods and static callSuper* bridges expose the
 * superclass bodies to those deferred objects.
 */
package cn.com.garbeNo.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class MoreActivity_ extends MoreBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds only this activity's listener. It is the process-wide current notifier just during
   * super.onCreate, and setContentView later notifies it directly.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted through it run on the UI thread whichever thread
   * calls installDownloadedFile or handleUpdateResponse.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * The bundle is unused. Registration goes to whichever notifier is current, which is why
   * onCreate calls this only after swapping in viewInjector.
   */
  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnables and background tasks reach the superclass implementations.
  static void callSuperCheckUpdate(MoreActivity_ paramActivity)
  {
    paramActivity.superCheckUpdate();
  }

  static void callSuperInstallDownloadedFile(MoreActivity_ paramActivity, File paramFile)
  {
    paramActivity.superInstallDownloadedFile(paramFile);
  }

  static void callSuperHandleUpdateResponse(MoreActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleUpdateResponse(paramString);
  }

  static void callSuperDownloadUpdate(MoreActivity_ paramActivity, String paramString)
  {
    paramActivity.superDownloadUpdate(paramString);
  }

  /**
   * Runs after each setContentView call, so every field is fetched again from the current content
   * view. An id missing from the layout leaves its field null.
   */
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.settingsRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_settings_row));
    this.profileRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_profile_row));
    this.titleText = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.headerLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.securityRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_security_row));
    this.avatarImage = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.logoutRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_logout_row));
    this.aboutRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_about_row));
    // Fields take views by id, not by matching name: userNameText gets service_phone and
    // balanceText gets user_name_text.
    this.userNameText = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    this.balanceText = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.helpRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_help_row));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.messageRow = ((RelativeLayout)paramHasViews.findViewById(R.id.more_message_row));
    this.actionButton = ((Button)paramHasViews.findViewById(R.id.more_action_button));
    // Each listener is attached only when its view exists, so a layout lacking one of these ids
    // still loads. The hotlineLayout view is both stored as contentLayout and made clickable.
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityFirstClickListener(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityFourthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_action_button);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityFifthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_profile_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivitySixthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_security_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivitySeventhClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_settings_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityEighthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_message_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityNinthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_logout_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityTenthClickListener(this));
    localView = paramHasViews.findViewById(R.id.more_about_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityEleventhClickListener(this));
    // The help row receives MoreActivitySecondClickListener, so listener numbering does not follow
    // the order of the rows.
    localView = paramHasViews.findViewById(R.id.more_help_row);
    if (localView != null)
      localView.setOnClickListener(new MoreActivitySecondClickListener(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new MoreActivityThirdClickListener(this));
    // initView comes last so it sees every field and listener already in place.
    initView();
  }

  @Override
  public void installDownloadedFile(File paramFile)
  {
    // post queues the work even when already on the UI thread, so this returns before the
    // superclass body runs.
    this.handler.post(new MoreActivityFileRunnable(this, paramFile));
  }

  /**
   * Same deferral as installDownloadedFile: the runnable carries the string to the UI thread.
   */
  @Override
  public void handleUpdateResponse(String paramString)
  {
    this.handler.post(new MoreActivityTitleRunnable(this, paramString));
  }

  @Override
  public void downloadUpdate(String paramString)
  {
    // Returns immediately. The string is handed to the task, and nothing comes back to the caller.
    BackgroundExecutor.execute(new MoreActivityUrlTask(this, "", 0, "", paramString));
  }

  @Override
  public void checkUpdate()
  {
    // The work runs off the UI thread, so the caller cannot rely on the check having finished when
    // this returns.
    BackgroundExecutor.execute(new MoreActivityDefaultTask(this, "", 0, ""));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the previously current notifier, which is kept here so it can be
    // restored after super.onCreate.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    // Must follow the swap so that registration lands on viewInjector.
    injectViews(paramBundle);
    // Any listener registered while the superclass's onCreate runs also goes to viewInjector.
    super.onCreate(paramBundle);
    // Restoring here means later registrations elsewhere do not land on this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Inflating through the setContentView(int) override below is what fires the first
    // onViewChanged.
    setContentView(R.layout.activity_more);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after super.setContentView lets findViewById see the new hierarchy. The other two
    // overloads do the same, so any way of setting content rebinds all fields.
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
   * These call straight into MoreBaseActivity and bypass the deferring overrides. Calling the
   * public methods instead would post or schedule the work again.
   */
  private void superCheckUpdate()
  {
    super.checkUpdate();
  }

  private void superInstallDownloadedFile(File paramFile)
  {
    super.installDownloadedFile(paramFile);
  }

  private void superHandleUpdateResponse(String paramString)
  {
    super.handleUpdateResponse(paramString);
  }

  private void superDownloadUpdate(String paramString)
  {
    super.downloadUpdate(paramString);
  }
}
