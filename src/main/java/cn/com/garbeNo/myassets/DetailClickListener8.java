/*
 * Forwards each click on the view it is registered on to MyAssetsDetailActivity_.handleViewClick,
 * passing the clicked view along unchanged.
 */
package cn.com.garbeNo.myassets;

import android.view.View;

class DetailClickListener8
    implements android.view.View.OnClickListener
{
    final MyAssetsDetailActivity_ owner;
    DetailClickListener8(MyAssetsDetailActivity_ activity)
    {
        super();
        owner = activity;
    }
    @Override
    public void onClick(View view)
    {
        owner.handleViewClick(view);
    }
}
