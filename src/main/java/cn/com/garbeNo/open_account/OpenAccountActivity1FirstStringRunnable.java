/*
 * Captures an OpenAccountActivity1_ and a string, and when run passes both to the static
 * OpenAccountActivity1_.access$100, so that call can be handed around as a Runnable.
 */
package cn.com.garbeNo.open_account;

class OpenAccountActivity1FirstStringRunnable
    implements Runnable
{

    final OpenAccountActivity1_ activity;
    private final String text;

    OpenAccountActivity1FirstStringRunnable(OpenAccountActivity1_ openaccountactivity1_, String s)
    {
        activity = openaccountactivity1_;
        text = s;
    }

    @Override
    public void run()
    {
        OpenAccountActivity1_.access$100(activity, text);
    }
}
