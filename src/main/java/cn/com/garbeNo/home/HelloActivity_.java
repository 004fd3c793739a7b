/*
 * Opening the launcher runs one chain: onCreate sets the layout, the view notification calls
 * initView, and initView calls checkUpdate, which here only queues a task. The version check, APK
 * download and announcement load each end by calling their handler method. Because those calls
 * reach the overrides below, each handler is posted back to the main looper before it shows a
 * dialog, installs the file or opens home. startDownload is not overridden, so it runs on the main
 * thread, where the dialog callbacks call it.
 */
package cn.com.garbeNo.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import cn.com.garbeNo.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HelloActivity, the launcher. It runs the version check, the announcement load and
 * the APK download on the background executor and their results on the main thread.
 */
public final class HelloActivity_ extends HelloActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Current only while onCreate registers this listener; after that, the setContentView overrides
   * fire it.
   */
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread even when posted from an
   * executor thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void injectViews(Bundle paramBundle)
  {
    // Registers on whichever notifier is current, which is why onCreate calls this between its two
    // replaceNotifier calls.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  // Let the posted runnables and background tasks reach the superclass implementations.
  static void access$000(HelloActivity_ paramActivity)
  {
    paramActivity.superCheckUpdate();
  }

  static void access$100(HelloActivity_ paramActivity, File paramFile)
  {
    paramActivity.superOnDownloadFinished(paramFile);
  }

  static void access$200(HelloActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleUpdateResponse(paramString);
  }

  static void access$300(HelloActivity_ paramActivity)
  {
    paramActivity.superLoadAnnouncements();
  }

  static void access$400(HelloActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleAnnouncements(paramString);
  }

  static void access$500(HelloActivity_ paramActivity, String paramString)
  {
    paramActivity.superDownloadApk(paramString);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The splash binds no views; it starts its work once the layout is set.
    initView();
  }

  @Override
  public void checkUpdate()
  {
    // Returns at once. The blocking request in the base checkUpdate runs off the UI thread, and
    // its call to handleUpdateResponse lands in the override below.
    BackgroundExecutor.execute(new HomeUpdateTask(this, "", 0, ""));
  }

  @Override
  public void onDownloadFinished(File paramFile)
  {
    this.handler.post(new FileActionRunnable(this, paramFile));
  }

  @Override
  public void handleUpdateResponse(String paramString)
  {
    // The Gson parse and the dialog in the base method then run on the main thread. A null json
    // from a failed request is posted the same way, parses to no bean and leads to
    // loadAnnouncements.
    this.handler.post(new StringActionRunnable(this, paramString));
  }

  @Override
  public void loadAnnouncements()
  {
    BackgroundExecutor.execute(new HomeRefreshTask(this, "", 0, ""));
  }

  @Override
  public void handleAnnouncements(String paramString)
  {
    this.handler.post(new MessageRunnable(this, paramString));
  }

  @Override
  public void downloadApk(String paramString)
  {
    // The base downloadApk, on the executor thread, reads the ProgressDialog field that
    // startDownload set on the main thread.
    BackgroundExecutor.execute(new HomeStringTask(this, "", 0, "", paramString));
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Triggers onViewChanged through the override, after super.onCreate.
    setContentView(R.layout.activity_hello);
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
   * Call super directly. Calling the overridden method here would queue or post again without end.
   */
  private void superCheckUpdate()
  {
    super.checkUpdate();
  }

  private void superOnDownloadFinished(File paramFile)
  {
    super.onDownloadFinished(paramFile);
  }

  private void superHandleUpdateResponse(String paramString)
  {
    super.handleUpdateResponse(paramString);
  }

  private void superLoadAnnouncements()
  {
    super.loadAnnouncements();
  }

  private void superHandleAnnouncements(String paramString)
  {
    super.handleAnnouncements(paramString);
  }

  private void superDownloadApk(String paramString)
  {
    super.downloadApk(paramString);
  }
}
