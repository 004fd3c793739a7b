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

/**
 * Fills the failure screen's view fields and attaches click listeners to its button, back, done
 * and home views.
 */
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
    this.titleText = ((TextView)paramContentHost.findViewById(2131034571));
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.button = ((Button)paramContentHost.findViewById(2131034199));
    this.titleBar = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    this.userText = ((TextView)paramContentHost.findViewById(2131034867));
    this.logoImage = ((ImageView)paramContentHost.findViewById(2131034160));
    this.messageText = ((TextView)paramContentHost.findViewById(2131034521));
    // A listener is attached only when the id exists in the current layout. A layout without that
    // view skips it instead of throwing.
    View localView1 = paramContentHost.findViewById(2131034199);
    if (localView1 != null)
      localView1.setOnClickListener(new SellResultFailClickListener(this));
    View localView2 = paramContentHost.findViewById(2131034570);
    if (localView2 != null)
      localView2.setOnClickListener(new SellResultFailClickListener2(this));
    View localView3 = paramContentHost.findViewById(2131034158);
    if (localView3 != null)
      localView3.setOnClickListener(new SellResultFailClickListener3(this));
    View localView4 = paramContentHost.findViewById(2131034904);
    if (localView4 != null)
      localView4.setOnClickListener(new SellResultFailClickListener4(this));
    // This runs last, so setupViews sees every field and listener already set.
    setupViews();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    // Inflating the layout here calls helper.a through the overridden setContentView. That
    // override is what fills the fields above.
    setContentView(2130903088);
  }

  @Override
  public void setContentView(int paramInt)
  {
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
