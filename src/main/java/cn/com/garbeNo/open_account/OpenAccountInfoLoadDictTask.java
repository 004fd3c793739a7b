/*
 * Background task that runs OpenAccountActivity2_.access$000 on the stored activity and hands any
 * Throwable to the default uncaught exception handler instead of letting it escape execute.
 */
package cn.com.garbeNo.open_account;


import org.androidannotations.api.BackgroundExecutor;
class OpenAccountInfoLoadDictTask extends BackgroundExecutor.Task
{

    final OpenAccountActivity2_ activity;

    public void execute()
    {
        try
        {
            OpenAccountActivity2_.access$000(activity);
        }
        catch (Throwable throwable)
        {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    /**
     * Passes its three values unchanged to the BackgroundExecutor.Task constructor.
     */
    OpenAccountInfoLoadDictTask(OpenAccountActivity2_ openaccountactivity_, String s, int i, String s1)
    {
        super(s, i, s1);
        activity = openaccountactivity_;
    }
}
