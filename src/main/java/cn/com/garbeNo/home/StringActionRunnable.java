/*
 * Runnable holding a HelloActivity_ and a string; run passes both to HelloActivity_.access$200 on
 * the thread that runs it.
 */
package cn.com.garbeNo.home;

class StringActionRunnable
    implements Runnable
{

    private final String message;
    final HelloActivity_ activity;

    StringActionRunnable(HelloActivity_ helloactivity_, String s)
    {
        super();
        activity = helloactivity_;
        message = s;
    }

    public void run()
    {
		HelloActivity_.access$200(activity, message);
    }
}
