/*
 * Click listener that hands each clicked view straight to the add-bank-card activity's onViewClick
 * and does nothing else with it.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class ClickForwarderC
  implements View.OnClickListener
{
  final PersonalCenterAddBankCardActivity_ activity;

  ClickForwarderC(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity)
  {
    this.activity = paramPersonalCenterAddBankCardActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
