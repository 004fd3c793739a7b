/*
 * Forwards each click on the view this listener is attached to, with that view, to handleClick of
 * the OpenAccountActivity1_ given at construction.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class OpenAccountActivity1ClickForwarder6
    implements android.view.View.OnClickListener
{

    final OpenAccountActivity1_ activity;

    OpenAccountActivity1ClickForwarder6(OpenAccountActivity1_ openaccountactivity1_)
    {
        activity = openaccountactivity1_;
    }

    @Override
    public void onClick(View view)
    {
        activity.handleClick(view);
    }
}
