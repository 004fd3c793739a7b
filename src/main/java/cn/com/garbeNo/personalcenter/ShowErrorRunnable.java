/*
 * Runnable that, when run, passes its stored message to the add-bank-card activity's access$400
 * entry point and does nothing else with the text.
 */
package cn.com.garbeNo.personalcenter;

class ShowErrorRunnable
  implements Runnable
{
  final PersonalCenterAddBankCardActivity_ activity;
  private final String message;

  ShowErrorRunnable(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity, String paramString)
  {
    this.activity = paramPersonalCenterAddBankCardActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    PersonalCenterAddBankCardActivity_.access$400(this.activity, this.message);
  }
}
