/*
 * Background task carrying a url: executing it calls HelloActivity_.access$500 with the activity
 * and that url, and any Throwable is reported through the thread's default uncaught-exception
 * handler rather than lost.
 */
package cn.com.garbeNo.home;


import org.androidannotations.api.BackgroundExecutor;
class HomeStringTask extends BackgroundExecutor.Task
{

    private final String url;
    final HelloActivity_ activity;

    HomeStringTask(HelloActivity_ helloactivity_, String s, int i, String s1, String s2)
    {
        super(s, i, s1);
        activity = helloactivity_;
        // The last argument is the url; the others configure the Task.
        url = s2;
    }

    public void execute()
    {
        try
        {
        	HelloActivity_.access$500(activity, url);
            
        }        
        catch(Throwable throwable)
        {
            Thread.UncaughtExceptionHandler uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread thread = Thread.currentThread();
            uncaughtexceptionhandler.uncaughtException(thread, throwable);
        }
    }
}
