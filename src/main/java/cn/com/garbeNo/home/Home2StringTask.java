/*
 * Background task for the AndroidAnnotations BackgroundExecutor: executing it calls
 * Home2Activity_.access$100 with the stored url, and any Throwable from that call goes to the
 * default uncaught-exception handler.
 */
package cn.com.garbeNo.home;


import org.androidannotations.api.BackgroundExecutor;
class Home2StringTask extends BackgroundExecutor.Task
{

    private final String url;
    final Home2Activity_ activity;

    Home2StringTask(Home2Activity_ home2activity_, String s, int i, String s1, String s2)
    {
        // The first three values pass unchanged to BackgroundExecutor.Task; the last is the url.
        super(s, i, s1);
        activity = home2activity_;
        url = s2;
    }

    public void execute()
    {
        try
        {
        	Home2Activity_.access$100(activity, url);
            
        }        
        catch(Throwable throwable)
        {
            // Handing the Throwable on makes it surface as uncaught on the current thread instead
            // of vanishing in this catch.
            Thread.UncaughtExceptionHandler uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread thread = Thread.currentThread();
            uncaughtexceptionhandler.uncaughtException(thread, throwable);
        }
    }
}
