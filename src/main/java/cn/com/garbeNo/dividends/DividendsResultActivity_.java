/*
 * Wires DividendsResultActivity to its layout through AndroidAnnotations' view-change
 * notification. onCreate installs this instance's notifier while initInjection registers the
 * activity, restores the previous notifier after super.onCreate, then sets the layout. Each
 * setContentView override notifies viewHelper, which calls onViewChanged. onViewChanged assigns
 * every view field, attaches click listeners that forward to the inherited handleClick, and calls
 * the inherited showResult last, so it runs only after the fields are set.
 */
package cn.com.garbeNo.dividends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DividendsResultActivity_
    extends DividendsResultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in initInjection; notifyViewChanged on it calls onViewChanged
     * with this activity as the host.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        // Registration goes to whichever notifier is current, which onCreate has just set to
        // viewHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        llDividendsResult = (LinearLayout)contenthost.findViewById(0x7f05001a);
        ivDividendsResult = (ImageView)contenthost.findViewById(0x7f050010);
        ivDividendsBonusNew = (TextView)contenthost.findViewById(0x7f05001d);
        tvDividendsTime = (TextView)contenthost.findViewById(0x7f0502f3);
        llDividendsDetail = (LinearLayout)contenthost.findViewById(0x7f050013);
        btDividendsOK = (Button)contenthost.findViewById(0x7f05001f);
        tvTitle_title = (TextView)contenthost.findViewById(0x7f0501cb);
        rlTitle_contianer = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        tvDividendsFundNameResult = (TextView)contenthost.findViewById(0x7f05001b);
        ivDividendsLogo = (ImageView)contenthost.findViewById(0x7f050030);
        tvDividendsResultMessage = (TextView)contenthost.findViewById(0x7f050012);
        ivDividendsBonusOld = (TextView)contenthost.findViewById(0x7f05001e);
        tvDividendsFundMethodResult = (TextView)contenthost.findViewById(0x7f05001c);
        tvDividendsLastDay = (TextView)contenthost.findViewById(0x7f050019);
        ibTitle_back = (ImageButton)contenthost.findViewById(0x7f0501ca);
        tvDividendsTradeTime = (TextView)contenthost.findViewById(0x7f050017);
        tvDividendsFundTradeNum = (TextView)contenthost.findViewById(0x7f050015);
        tvDividendsResault = (TextView)contenthost.findViewById(0x7f050011);
        // Listeners attach only when the id is found; this id and the two below are those assigned
        // to ibTitle_back, rlTitle_contianer and btDividendsOK above.
        View view = contenthost.findViewById(0x7f0501ca);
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
        view = contenthost.findViewById(0x7f05001f);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        // Called after every assignment above, so the view fields are already looked up when it
        // runs.
        showResult();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it displaced, kept here so it can be restored once
        // super.onCreate returns.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout after restoring the notifier goes through the override below, which
        // fires onViewChanged.
        setContentView(0x7f030002);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notification follows super.setContentView so findViewById sees the new layout; the other
        // two overloads keep the same order.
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
