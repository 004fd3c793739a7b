/*
 * Runnable holding a HelloActivity_ and a message string; run passes both to
 * HelloActivity_.access$400.
 */
package cn.com.garbeNo.home;

class MessageRunnable
    implements Runnable
{

    private final String message;
    final HelloActivity_ activity;

    MessageRunnable(HelloActivity_ helloactivity_, String s)
    {
        super();
        activity = helloactivity_;
        message = s;
    }

    public void run()
    {
    	HelloActivity_.access$400(activity, message);
    }
}
