/*
 * Runnable that keeps one message and, when run, hands it unchanged to the add-bank-card activity
 * through access$200.
 */
package cn.com.garbeNo.personalcenter;

class ShowMessageRunnable
  implements Runnable
{
  final PersonalCenterAddBankCardActivity_ activity;
  private final String message;

  ShowMessageRunnable(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity, String paramString)
  {
    this.activity = paramPersonalCenterAddBankCardActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    PersonalCenterAddBankCardActivity_.access$200(this.activity, this.message);
  }
}
