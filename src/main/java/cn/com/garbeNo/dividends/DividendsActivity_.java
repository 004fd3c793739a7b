/*
 * Binds DividendsActivity to its layout through AndroidAnnotations' view-change notification.
 * onCreate installs this instance's notifier so initInjection registers the activity on it,
 * restores the previous notifier, then sets the layout. Each setContentView override notifies
 * viewHelper, which calls onViewChanged. onViewChanged looks up the view fields, attaches click
 * listeners that forward to handleClick, and calls bindData last, so data is bound only once the
 * views exist.
 */
package cn.com.garbeNo.dividends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DividendsActivity_
    extends DividendsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in initInjection; notifyViewChanged on it calls onViewChanged
     * with this activity as the view host.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        tvDividendsFundName = (TextView)contenthost.findViewById(0x7f050006);
        tvDividendsTip = (TextView)contenthost.findViewById(0x7f0502f2);
        ivDividendsLogo = (ImageView)contenthost.findViewById(0x7f050030);
        ibTitle_back = (ImageButton)contenthost.findViewById(0x7f0501ca);
        btDividendsConfirm = (Button)contenthost.findViewById(0x7f050008);
        tvTitle_title = (TextView)contenthost.findViewById(0x7f0501cb);
        tvDividendsFundMethod = (TextView)contenthost.findViewById(0x7f050007);
        rlTitle_contianer = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        tvDividendsTime = (TextView)contenthost.findViewById(0x7f0502f3);
        // Same id as btDividendsConfirm above; the null check skips the listener when the layout
        // has no such view.
        View view = contenthost.findViewById(0x7f050008);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f0501ca);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f05002e);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        // Must follow every field assignment, because bindData calls setText on these views and a
        // null field would throw NullPointerException.
        bindData();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it displaced, kept here so it can be put back once
        // super.onCreate returns.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout after restoring the notifier goes through the override below, which
        // triggers onViewChanged.
        setContentView(0x7f030000);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after super.setContentView lets findViewById see the new layout; the other two
        // overloads follow the same order.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged(this);
    }
}
