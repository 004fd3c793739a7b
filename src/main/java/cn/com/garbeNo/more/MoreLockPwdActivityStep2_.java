package cn.com.garbeNo.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of GesturePwdConfirmActivity that binds views, including nine dot images, and click
 * listeners whenever the content view is set.
 */
public final class MoreLockPwdActivityStep2_ extends GesturePwdConfirmActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Registers only on viewInjector while onCreate has it installed. The bundle is not read.
   */
  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Fields stay null for ids absent from the layout. A mismatched type throws
    // ClassCastException. The dotView fields are assigned out of order, which is harmless because
    // each lookup is independent.
    this.dotView7 = ((ImageView)paramHasViews.findViewById(2131034238));
    this.dotView3 = ((ImageView)paramHasViews.findViewById(2131034234));
    this.gesturePwdLayout = ((RelativeLayout)paramHasViews.findViewById(2131034158));
    this.dotView4 = ((ImageView)paramHasViews.findViewById(2131034235));
    this.dotView8 = ((ImageView)paramHasViews.findViewById(2131034239));
    this.dotView6 = ((ImageView)paramHasViews.findViewById(2131034237));
    this.accountText = ((TextView)paramHasViews.findViewById(2131034867));
    this.dotView9 = ((ImageView)paramHasViews.findViewById(2131034240));
    this.avatarView = ((ImageView)paramHasViews.findViewById(2131034160));
    this.topLayout = ((LinearLayout)paramHasViews.findViewById(2131034231));
    this.headerTitle = ((TextView)paramHasViews.findViewById(2131034571));
    this.titleText = ((TextView)paramHasViews.findViewById(2131034229));
    this.backButton = ((ImageButton)paramHasViews.findViewById(2131034570));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(2131034241));
    this.dotView5 = ((ImageView)paramHasViews.findViewById(2131034236));
    this.dotView2 = ((ImageView)paramHasViews.findViewById(2131034233));
    this.dotView1 = ((ImageView)paramHasViews.findViewById(2131034232));
    View localView = paramHasViews.findViewById(2131034570);
    if (localView != null)
      localView.setOnClickListener(new LockPwdStep2ClickListenerOne(this));
    localView = paramHasViews.findViewById(2131034158);
    if (localView != null)
      localView.setOnClickListener(new LockPwdStep2ClickListenerTwo(this));
    // Runs after every field, including all nine dots, is assigned, and again on each
    // setContentView call.
    initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swaps in this activity's notifier for registration and super.onCreate, then restores the
    // previous one.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Binding happens here through the override, after super.onCreate.
    setContentView(2130903056);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Below API level 5 onBackPressed is called on the first
    // press only. super.onKeyDown still receives the event either way.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies after super sets the layout, so the lookups find the new views.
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
}
