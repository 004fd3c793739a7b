/*
 * Binds the activity_more_lamb layout, including a ListView, onto the fields of MoreHelpActivity
 * and attaches three click listeners. onCreate makes viewInjector the current notifier while it
 * registers this instance and runs super.onCreate, then restores the previous notifier and
 * inflates the layout. Each setContentView overload then calls onViewChanged through viewInjector;
 * onViewChanged looks up the views and ends with initView. launcher returns a
 * MoreLambIntentLauncher for the given context.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class MoreLambActivityNew_ extends MoreHelpActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Creates a new launcher on each call; nothing is cached.
   */
  public static MoreLambIntentLauncher launcher(Context paramContext)
  {
    return new MoreLambIntentLauncher(paramContext);
  }

  private void injectViews(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Views are found by id each time the content changes, and an id absent from the layout leaves
    // a null field. loginView is the user_name_text view and phoneView the service_phone view.
    this.loginView = ((TextView)paramHasViews.findViewById(R.id.user_name_text));
    this.helpList = ((ListView)paramHasViews.findViewById(R.id.help_list));
    this.avatarView = ((ImageView)paramHasViews.findViewById(R.id.logo_image));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.title_text));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.back_btn));
    this.phoneView = ((TextView)paramHasViews.findViewById(R.id.service_phone));
    this.rootLayout = ((LinearLayout)paramHasViews.findViewById(R.id.hotlineLayout));
    this.titleBar = ((RelativeLayout)paramHasViews.findViewById(R.id.login_layout));
    // The rootLayout container takes a click listener too. Listeners are skipped for ids
    // missing from the layout.
    View localView = paramHasViews.findViewById(R.id.hotlineLayout);
    if (localView != null)
      localView.setOnClickListener(new MoreLambClickListener(this));
    localView = paramHasViews.findViewById(R.id.back_btn);
    if (localView != null)
      localView.setOnClickListener(new MoreLambClickListener2(this));
    localView = paramHasViews.findViewById(R.id.login_layout);
    if (localView != null)
      localView.setOnClickListener(new MoreLambClickListener3(this));
    // Runs after binding, so initView can rely on helpList and the other fields.
    initView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previously current notifier is held here and put back once super.onCreate returns.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Inflation here fires the first onViewChanged via the setContentView(int) override.
    setContentView(R.layout.activity_more_lamb);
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
