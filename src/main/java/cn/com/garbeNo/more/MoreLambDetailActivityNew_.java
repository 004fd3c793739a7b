/*
 * Binds the activity_more_lamb_detail layout onto the fields of MoreHelpDetailActivity and
 * attaches click listeners to the back button, the hotline container and the login layout.
 * onCreate swaps in this instance's OnViewChangedNotifier, registers itself and runs
 * super.onCreate, then restores the prior notifier and sets the layout. Because every
 * setContentView overload notifies viewInjector, onViewChanged runs after each content change and
 * ends in initView. builder hands out a MoreLambDetailIntentBuilder for a context.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class MoreLambDetailActivityNew_ extends MoreHelpDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Static, so callers can build the intent without an instance of this activity. A new builder is
   * made on each call.
   */
  public static MoreLambDetailIntentBuilder builder(Context paramContext)
  {
    return new MoreLambDetailIntentBuilder(paramContext);
  }

  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Twelve fields are looked up, and each may be null if its id is missing. Several ids are
    // shared with the other screens: answerText is service_phone, arrowImage is logo_image and
    // searchText is user_name_text.
    this.helpContainer = ((LinearLayout)paramHasViews.findViewById(R.id.help_container));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.titleText = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.contentLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.nextTitleText = ((TextView)paramHasViews.findViewById(R.id.help_next_title));
    this.logoImageView = ((ImageView)paramHasViews.findViewById(R.id.help_logo_image));
    this.itemLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    this.answerText = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    this.arrowImage = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.contentText = ((TextView)paramHasViews.findViewById(R.id.help_content_text));
    this.searchText = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.closeImageView = ((ImageView)paramHasViews.findViewById(R.id.help_close_image));
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    if (localView != null)
      localView.setOnClickListener(new MoreLambDetailClickListener(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new MoreLambDetailClickListener2(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new MoreLambDetailClickListener3(this));
    // Called after all fields and listeners are set, so initView sees the finished binding.
    initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Registration targets whichever notifier is current, so the swap must come before
    // injectViews.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Triggers the first binding through the setContentView(int) override.
    setContentView(R.layout.activity_more_lamb_detail);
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
