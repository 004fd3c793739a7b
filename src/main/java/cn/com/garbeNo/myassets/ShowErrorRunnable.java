/*
 * Runnable that, when run, calls MyAssetsDetailActivity_.access$500 on the owning activity with
 * the text captured at construction.
 */
package cn.com.garbeNo.myassets;

class ShowErrorRunnable
    implements Runnable
{
    final MyAssetsDetailActivity_ owner;
    private final String text;
    ShowErrorRunnable(MyAssetsDetailActivity_ activity, String text)
    {
        super();
        owner = activity;
        this.text = text;
    }
    @Override
    public void run()
    {
       MyAssetsDetailActivity_.access$500(owner, text);
    }
}
