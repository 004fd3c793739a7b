/*
 * Binds the sell-success screen's views and click handlers once its layout is set. onCreate makes
 * helper current while the superclass initializes and registers this class. After that it restores
 * the previous notifier and sets the layout. Each setContentView overload then calls
 * notifyViewChanged, which reaches onViewChanged. That method assigns the fields, attaches
 * listeners to whichever clickable views exist and calls setupViews last.
 */
package cn.com.garbeNo.myassets;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Fills the success screen's fields, such as fund name, account, share and dates, and attaches
 * back, done, home and trade date click listeners.
 */
public final class SellResultSuccessActivity_ extends SellResultSuccessActivity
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
    // Views the layout lacks are left null here; only the listener attachments below check for
    // null.
    this.logoImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.userText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.applyTimeText = ((TextView)paramContentHost.findViewById(R.id.sell_success_apply_time));
    this.shareText = ((TextView)paramContentHost.findViewById(R.id.sell_success_share));
    this.accountText = ((TextView)paramContentHost.findViewById(R.id.sell_success_account));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.fundNameText = ((TextView)paramContentHost.findViewById(R.id.sell_success_fund_name));
    this.tradeDateText = ((TextView)paramContentHost.findViewById(R.id.sell_success_trade_date));
    // The back button is found a second time as a plain View, and the listener is attached only if
    // it is present. Done, home and the trade date are optional in the same way.
    View localView1 = paramContentHost.findViewById(R.id.back_btn);
    if (localView1 != null)
      localView1.setOnClickListener(new SellResultSuccessClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.sell_result_done);
    if (localView2 != null)
      localView2.setOnClickListener(new SellResultSuccessClickListener2(this));
    View localView3 = paramContentHost.findViewById(R.id.service_phone);
    // The service-phone view gets SellResultSuccessClickListener3.
    if (localView3 != null)
      localView3.setOnClickListener(new SellResultSuccessClickListener3(this));
    View localView4 = paramContentHost.findViewById(R.id.sell_success_trade_date);
    if (localView4 != null)
      localView4.setOnClickListener(new SellResultSuccessClickListener(this));
    // Runs after all fields and listeners are in place.
    setupViews();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is saved and restored around super.onCreate, so registration there
    // goes to this instance's helper only.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Setting the layout here starts the binding through onViewChanged.
    setContentView(R.layout.activity_sell_result_success);
  }

  @Override
  public void setContentView(int paramInt)
  {
    // Each overload calls the superclass first, so the views exist when helper notifies
    // onViewChanged.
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
