/*
 * Click listener that holds its owning bank card activity and passes each clicked view straight to
 * that activity's handleClick, doing nothing else itself.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class BankCardActionClickListener
  implements View.OnClickListener
{
  final PersonalCenterModifyBankCardActivity_ owner;

  BankCardActionClickListener(PersonalCenterModifyBankCardActivity_ paramPersonalCenterModifyBankCardActivity_)
  {
    owner = paramPersonalCenterModifyBankCardActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    owner.handleClick(paramView);
  }
}
