/*
 * Runnable that, when run, calls MyAssetsDetailActivity_.access$200 on the owning activity with
 * the text captured at construction.
 */
package cn.com.garbeNo.myassets;

class ShowToastRunnable
    implements Runnable
{
    final MyAssetsDetailActivity_ owner;
    private final String text;
    ShowToastRunnable(MyAssetsDetailActivity_ activity, String text)
    {
        super();
        owner = activity;
        this.text = text;
    }
    @Override
    public void run()
    {
        MyAssetsDetailActivity_.access$200(owner, text);
    }
}
