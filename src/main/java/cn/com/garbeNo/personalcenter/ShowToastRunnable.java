/*
 * Runnable holding a message that it passes, when run, to the add-bank-card activity's access$600
 * entry point without changing it.
 */
package cn.com.garbeNo.personalcenter;

class ShowToastRunnable
  implements Runnable
{
  final PersonalCenterAddBankCardActivity_ activity;
  private final String message;

  ShowToastRunnable(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity, String paramString)
  {
    this.activity = paramPersonalCenterAddBankCardActivity;
    this.message = paramString;
  }

  @Override
  public void run()
  {
    PersonalCenterAddBankCardActivity_.access$600(this.activity, this.message);
  }
}
