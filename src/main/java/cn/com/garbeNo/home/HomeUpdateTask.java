/*
 * Background task with no payload: execute calls HelloActivity_.access$000 with the activity,
 * routing any Throwable to the default uncaught-exception handler so it is not silently dropped.
 */
package cn.com.garbeNo.home;


import org.androidannotations.api.BackgroundExecutor;
class HomeUpdateTask extends BackgroundExecutor.Task
{

    final HelloActivity_ activity;

    HomeUpdateTask(HelloActivity_ helloactivity_, String s, int i, String s1)
    {
        // Task settings from the caller go straight to the superclass.
        super(s, i, s1);
        activity = helloactivity_;
    }

    public void execute()
    {
        try
        {
        	HelloActivity_.access$000(activity);
            
        }        
        catch(Throwable throwable)
        {
            Thread.UncaughtExceptionHandler uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread thread = Thread.currentThread();
            uncaughtexceptionhandler.uncaughtException(thread, throwable);
        }
    }
}
