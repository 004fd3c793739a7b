/*
 * Binds the redemption screen's views to fields of SellOutInfoActivity once its layout is set, and
 * gives each clickable view and both check boxes a listener built around this activity. onCreate
 * makes this class's notifier current while the base onCreate runs, then restores the previous one
 * and calls setContentView. Each setContentView overload asks the notifier to call onViewChanged,
 * which fills the fields, attaches the listeners and finishes with populateView. Because binding
 * happens inside setContentView, the fields are still unset during super.onCreate and are bound
 * again whenever the content is replaced.
 */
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

import cn.com.garbeNo.R;
import cn.com.garbeNo.view.SumInputEditText;

/**
 * Binds the redemption form from its layout and sends its clicks and check changes to the base
 * handlers.
 */
public final class SellOutActivity_ extends SellOutInfoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this screen's listener list: register adds this activity to it, and the three
   * setContentView overrides fire it.
   */
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  /**
   * Adds this activity to whichever notifier is current, so it reaches helper only when called
   * between the two replaceNotifier calls in onCreate.
   */
  private void register(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews paramContentHost)
  {
    // Each lookup is cast to its field's type: an id absent from the layout leaves the field null,
    // and a view of another type makes the cast throw. login_layout and back_btn are kept in
    // fields here and are also given click listeners below.
    this.headerLayout = ((RelativeLayout)paramContentHost.findViewById(R.id.login_layout));
    this.backButton = ((ImageButton)paramContentHost.findViewById(R.id.back_btn));
    this.titleText = ((TextView)paramContentHost.findViewById(R.id.title_text));
    this.headerImage = ((ImageView)paramContentHost.findViewById(R.id.logo_image));
    this.accountText = ((TextView)paramContentHost.findViewById(R.id.user_name_text));
    this.ruleText = ((TextView)paramContentHost.findViewById(R.id.sell_out_rule_text));
    this.fundNameText = ((TextView)paramContentHost.findViewById(R.id.sell_out_fund_name_text));
    this.usableShareText = ((TextView)paramContentHost.findViewById(R.id.sell_out_usable_share_text));
    this.sellAmountInput = ((SumInputEditText)paramContentHost.findViewById(R.id.sell_out_amount_input));
    this.shareTypeText = ((TextView)paramContentHost.findViewById(R.id.sell_out_share_type_text));
    this.firstSellModeButton = ((Button)paramContentHost.findViewById(R.id.sellModeText1));
    this.secondSellModeButton = ((Button)paramContentHost.findViewById(R.id.sellModeText2));
    this.sellTypeSpinner = ((Spinner)paramContentHost.findViewById(R.id.sell_out_type_spinner));
    // Both check boxes are held as fields here and are looked up again below as CompoundButtons,
    // each with its own change listener.
    this.bigSellYesBox = ((CheckBox)paramContentHost.findViewById(R.id.yesCheckBox));
    this.bigSellNoBox = ((CheckBox)paramContentHost.findViewById(R.id.noCheckBox));
    this.bankText = ((TextView)paramContentHost.findViewById(R.id.sell_out_bank_text));
    this.bankLogo = ((ImageView)paramContentHost.findViewById(R.id.sell_out_bank_logo));
    this.realtimeLayout = ((LinearLayout)paramContentHost.findViewById(R.id.sell_out_realtime_layout));
    this.tipLayout = ((LinearLayout)paramContentHost.findViewById(R.id.sell_out_tip_layout));
    this.agreementLayout = ((LinearLayout)paramContentHost.findViewById(R.id.sell_out_agreement_layout));
    this.agreementText = ((TextView)paramContentHost.findViewById(R.id.sell_out_agreement_text));
    this.agreementCheckImage = ((ImageView)paramContentHost.findViewById(R.id.agreenmentImage));
    this.agreementIcon = ((ImageView)paramContentHost.findViewById(R.id.sell_out_agreement_icon));
    // A listener is attached only when the id exists in the current layout.
    View localView1 = paramContentHost.findViewById(R.id.login_layout);
    // Every listener is built with this activity, so each handler works on the same instance whose
    // fields were just filled.
    if (localView1 != null)
      localView1.setOnClickListener(new SellOutActionClickListener(this));
    View localView2 = paramContentHost.findViewById(R.id.fundRiskText);
    if (localView2 != null)
      localView2.setOnClickListener(new SellOutButtonClickListener(this));
    View localView3 = paramContentHost.findViewById(R.id.back_btn);
    if (localView3 != null)
      localView3.setOnClickListener(new SellOutClickListener(this));
    View localView4 = paramContentHost.findViewById(R.id.sellModeText1);
    if (localView4 != null)
      localView4.setOnClickListener(new SellOutClickListener2(this));
    View localView5 = paramContentHost.findViewById(R.id.sellModeText2);
    if (localView5 != null)
      localView5.setOnClickListener(new SellOutClickListener3(this));
    View localView6 = paramContentHost.findViewById(R.id.allSellText);
    if (localView6 != null)
      localView6.setOnClickListener(new SellOutClickListener4(this));
    View localView7 = paramContentHost.findViewById(R.id.nextButton);
    if (localView7 != null)
      localView7.setOnClickListener(new SellOutClickListener5(this));
    View localView8 = paramContentHost.findViewById(R.id.bigCheckText);
    if (localView8 != null)
      localView8.setOnClickListener(new SellOutClickListener6(this));
    View localView9 = paramContentHost.findViewById(R.id.hotlineLayout);
    if (localView9 != null)
      localView9.setOnClickListener(new SellOutTabClickListener(this));
    View localView10 = paramContentHost.findViewById(R.id.agreenmentImage);
    if (localView10 != null)
      localView10.setOnClickListener(new SellOutViewClickListener(this));
    CompoundButton localButton1 = (CompoundButton)paramContentHost.findViewById(R.id.yesCheckBox);
    if (localButton1 != null)
      localButton1.setOnCheckedChangeListener(new SellOutCheckChangeListener(this));
    CompoundButton localButton2 = (CompoundButton)paramContentHost.findViewById(R.id.noCheckBox);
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
    // This must follow super.onCreate and the restore because it triggers onViewChanged. A second
    // call would bind the fields again, add fresh listeners and run populateView again.
    setContentView(R.layout.activity_sell_out);
  }

  @Override
  public void setContentView(int paramInt)
  {
    // The new content is set before the notification so that findViewById in onViewChanged can see
    // the new views.
    super.setContentView(paramInt);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    // Same order as the int overload, for a view that is passed in directly.
    super.setContentView(paramView);
    this.helper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    // Same order again. Because all three overloads notify, every way of setting content leads to
    // a rebind.
    super.setContentView(paramView, paramLayoutParams);
    this.helper.notifyViewChanged(this);
  }
}
