/*
 * Background task that holds an add-bank-card activity and an account-opening record. When
 * BackgroundExecutor runs it, it hands both to the activity's access$100 entry point.
 */
package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.BackgroundExecutor;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;

class OpenAccountTask extends BackgroundExecutor.Task
{
  final PersonalCenterAddBankCardActivity_ activity;
  private final QueryChinaPayAddBankBean.MerOpentradeacco account;

  OpenAccountTask(PersonalCenterAddBankCardActivity_ paramPersonalCenterAddBankCardActivity, String paramString1, int paramInt, String paramString2, QueryChinaPayAddBankBean.MerOpentradeacco paramMerOpentradeacco)
  {
    // The three values go to BackgroundExecutor.Task unchanged, and this class never reads them.
    super(paramString1, paramInt, paramString2);
    this.activity = paramPersonalCenterAddBankCardActivity;
    this.account = paramMerOpentradeacco;
  }

  @Override
  public void execute()
  {
    try
    {
      PersonalCenterAddBankCardActivity_.access$100(this.activity, this.account);
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable is handed to the default uncaught-exception handler for the current thread
      // instead of leaving execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
