/*
 * Binds the activity_more_lock_pwd_step1 layout onto the fields of GesturePwdBaseActivity and
 * attaches click listeners to the back button and the login layout. It also routes the back key to
 * onBackPressed on very old SDK levels. onCreate registers this instance with its own
 * OnViewChangedNotifier around super.onCreate. Every setContentView overload then triggers
 * onViewChanged, which finishes with initView.
 */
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
import cn.com.garbeNo.R;

public final class MoreLockPwdActivityStep1_ extends GesturePwdBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Eight views are fetched by id after each content change, and any id missing from the layout
    // leaves its field null.
    this.gesturePwdLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.topLayout = ((LinearLayout)paramHasViews.findViewById(R.id.gesture_top_layout));
    this.accountText = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.titleText = ((TextView)paramHasViews.findViewById(R.id.gesture_title));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.gesture_content_layout));
    this.headerTitle = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    // Only two views take listeners; the other six fields are bound for initView and the
    // superclass.
    View localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new Step1ClickListener(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new Step1ClickListener2(this));
    // initView comes after every field and listener is set.
    initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The swap must precede injectViews so registration goes to viewInjector rather than the
    // previous notifier.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Triggers onViewChanged through the setContentView(int) override.
    setContentView(R.layout.activity_more_lock_pwd_step1);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK 5 the platform has no onBackPressed dispatch,
    // so only the first press (repeat count 0) is forwarded by hand, and held-key repeats are
    // ignored.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    // The event still reaches the superclass in every case, including after onBackPressed has run.
    return super.onKeyDown(paramInt, paramKeyEvent);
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
}
