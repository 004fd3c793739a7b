/*
 * Binds the sell-failure screen's views and click handlers once its layout is set. onCreate puts
 * helper in place while the superclass initializes and registers this class. It then restores the
 * previous notifier and sets the layout. Each setContentView overload calls notifyViewChanged,
 * which reaches onViewChanged. That method assigns the fields, attaches the submit, back,
 * login-bar and service-phone listeners, and finally calls setupViews.
 */
package cn.com.garbeNo.myassets;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class SellResultFailActivity_ extends SellResultFailBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.button = ((Button)paramContentHost.findViewById(R.id.submit_button));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.userText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.logoImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.messageText = ((TextView)paramContentHost.findViewById(R.id.sell_fail_message));
    // Each clickable view is looked up again as a plain View, and its listener is attached only
    // when the layout contains it; each listener receives this activity.
    View localView1 = paramContentHost.findViewById(R.id.submit_button);
    if (localView1 != null)
      localView1.setOnClickListener(new SellResultFailClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.back_btn);
    if (localView2 != null)
      localView2.setOnClickListener(new SellResultFailClickListener2(this));
    View localView3 = paramContentHost.findViewById(R.id.login_layout);
    if (localView3 != null)
      localView3.setOnClickListener(new SellResultFailClickListener3(this));
    View localView4 = paramContentHost.findViewById(R.id.service_phone);
    if (localView4 != null)
      localView4.setOnClickListener(new SellResultFailClickListener4(this));
    // Called last, after all fields are bound and all listeners attached.
    setupViews();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // helper is current only during super.onCreate, so the registration made there reaches this
    // instance's notifier; the previous notifier is put back afterwards.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout here is what triggers onViewChanged and view binding.
    setContentView(R.layout.activity_sell_result_fail);
  }

  @Override
  public void setContentView(int paramInt)
  {
    // Every overload notifies helper after the superclass sets the view, so fields are rebound
    // whenever the content view is replaced.
    super.setContentView(paramInt);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.helper.notifyViewChanged(this);
  }
}
