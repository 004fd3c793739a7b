/*
 * Runnable that, when run, calls MyAssetsDetailActivity_.access$300 on the owning activity with
 * both strings captured at construction, keeping their order.
 */
package cn.com.garbeNo.myassets;

class ShowTwoTextRunnable
    implements Runnable
{
    final MyAssetsDetailActivity_ owner;
    private final String text;
    private final String text2;
    ShowTwoTextRunnable(MyAssetsDetailActivity_ activity, String text, String text2)
    {
        super();
        owner = activity;
        this.text = text;
        this.text2 = text2;
    }
    @Override
    public void run()
    {
        MyAssetsDetailActivity_.access$300(owner, text, text2);
    }
}
