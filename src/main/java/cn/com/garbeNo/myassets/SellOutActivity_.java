package cn.com.garbeNo.myassets;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.view.SumInputEditText;

/**
 * Binds the redemption form from its layout and sends its clicks and check changes to the base
 * handlers.
 */
public final class SellOutActivity_ extends SellOutInfoActivity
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
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(2131034158));
    this.backButton = ((ImageButton)paramContentHost.findViewById(2131034570));
    this.titleText = ((TextView)paramContentHost.findViewById(2131034571));
    this.headerImage = ((ImageView)paramContentHost.findViewById(2131034160));
    this.accountText = ((TextView)paramContentHost.findViewById(2131034867));
    this.ruleText = ((TextView)paramContentHost.findViewById(2131035200));
    this.fundNameText = ((TextView)paramContentHost.findViewById(2131035201));
    this.usableShareText = ((TextView)paramContentHost.findViewById(2131035202));
    this.sellAmountInput = ((SumInputEditText)paramContentHost.findViewById(2131035203));
    this.shareTypeText = ((TextView)paramContentHost.findViewById(2131035204));
    this.firstSellModeButton = ((Button)paramContentHost.findViewById(2131035205));
    this.secondSellModeButton = ((Button)paramContentHost.findViewById(2131035206));
    this.sellTypeSpinner = ((Spinner)paramContentHost.findViewById(2131035207));
    this.bigSellYesBox = ((CheckBox)paramContentHost.findViewById(2131035208));
    this.bigSellNoBox = ((CheckBox)paramContentHost.findViewById(2131035209));
    this.bankText = ((TextView)paramContentHost.findViewById(2131035210));
    this.bankLogo = ((ImageView)paramContentHost.findViewById(2131035211));
    this.realtimeLayout = ((LinearLayout)paramContentHost.findViewById(2131035212));
    this.tipLayout = ((LinearLayout)paramContentHost.findViewById(2131035213));
    this.agreementLayout = ((LinearLayout)paramContentHost.findViewById(2131035214));
    this.agreementText = ((TextView)paramContentHost.findViewById(2131035215));
    this.agreementCheckImage = ((ImageView)paramContentHost.findViewById(2131035216));
    this.agreementIcon = ((ImageView)paramContentHost.findViewById(2131035217));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(2131034158);
    if (localView1 != null)
      localView1.setOnClickListener(new SellOutActionClickListener(this));
    View localView2 = paramContentHost.findViewById(2131035218);
    if (localView2 != null)
      localView2.setOnClickListener(new SellOutButtonClickListener(this));
    View localView3 = paramContentHost.findViewById(2131034570);
    if (localView3 != null)
      localView3.setOnClickListener(new SellOutClickListener(this));
    View localView4 = paramContentHost.findViewById(2131035205);
    if (localView4 != null)
      localView4.setOnClickListener(new SellOutClickListener2(this));
    View localView5 = paramContentHost.findViewById(2131035206);
    if (localView5 != null)
      localView5.setOnClickListener(new SellOutClickListener3(this));
    View localView6 = paramContentHost.findViewById(2131035219);
    if (localView6 != null)
      localView6.setOnClickListener(new SellOutClickListener4(this));
    View localView7 = paramContentHost.findViewById(2131035220);
    if (localView7 != null)
      localView7.setOnClickListener(new SellOutClickListener5(this));
    View localView8 = paramContentHost.findViewById(2131035221);
    if (localView8 != null)
      localView8.setOnClickListener(new SellOutClickListener6(this));
    View localView9 = paramContentHost.findViewById(2131034127);
    if (localView9 != null)
      localView9.setOnClickListener(new SellOutTabClickListener(this));
    View localView10 = paramContentHost.findViewById(2131035216);
    if (localView10 != null)
      localView10.setOnClickListener(new SellOutViewClickListener(this));
    CompoundButton localButton1 = (CompoundButton)paramContentHost.findViewById(2131035208);
    if (localButton1 != null)
      localButton1.setOnCheckedChangeListener(new SellOutCheckChangeListener(this));
    CompoundButton localButton2 = (CompoundButton)paramContentHost.findViewById(2131035209);
    if (localButton2 != null)
      localButton2.setOnCheckedChangeListener(new SellOutToggleListener(this));
    // Runs last, so populateView sees every field and listener already set.
    populateView();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // register and super.onCreate run while this screen's notifier is current; the previous one
    // is put back afterwards. setContentView then fires onViewChanged.
    OnViewChangedNotifier localViewInjector = OnViewChangedNotifier.replaceNotifier(this.helper);
    register(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewInjector);
    setContentView(2130903085);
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
