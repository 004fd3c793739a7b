/*
 * Binds the activity_more_lock_pwd_step2 layout, including nine gesture dot images, onto
 * GesturePwdConfirmActivity. It attaches click listeners to the back button and the login layout
 * and forwards the back key to onBackPressed below SDK 5. onCreate registers this instance with
 * its own OnViewChangedNotifier around super.onCreate and then sets the layout. Each
 * setContentView overload notifies that notifier, so onViewChanged rebinds all seventeen fields
 * and calls initView after every content change.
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

public final class MoreLockPwdActivityStep2_ extends GesturePwdConfirmActivity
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
    // Dots are fetched out of numeric order, but each dotViewN takes gesture_dot_N, so field and
    // dot match one to one for N from 1 to 9. A missing id leaves that dot null.
    this.dotView7 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_7));
    this.dotView3 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_3));
    this.gesturePwdLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.dotView4 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_4));
    this.dotView8 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_8));
    this.dotView6 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_6));
    this.accountText = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.dotView9 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_9));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.topLayout = ((LinearLayout)paramHasViews.findViewById(R.id.gesture_top_layout));
    this.headerTitle = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.titleText = ((TextView)paramHasViews.findViewById(R.id.gesture_title));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.gesture_content_layout));
    this.dotView5 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_5));
    this.dotView2 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_2));
    this.dotView1 = ((ImageView)paramHasViews.findViewById(R.id.gesture_dot_1));
    // The dots get no click listeners here; only the back button and the login layout do.
    View localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new LockPwdStep2ClickListenerOne(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new LockPwdStep2ClickListenerTwo(this));
    // initView runs last so it can use the dots and every other bound field.
    initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Registration follows the swap so it lands on viewInjector; the old notifier is restored
    // after super.onCreate.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Sets the layout, which fires the first onViewChanged.
    setContentView(R.layout.activity_more_lock_pwd_step2);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Below SDK 5 the first press, with repeat count 0, is
    // sent to onBackPressed by hand, and later repeats are not.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    // The superclass still receives the key event, so its own handling runs as well.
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
