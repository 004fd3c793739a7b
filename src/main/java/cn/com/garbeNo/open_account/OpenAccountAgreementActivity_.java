/*
 * Fills the view fields of OpenAccountAgreementActivity and attaches its click listeners through
 * AndroidAnnotations view notification. onCreate installs this instance's notifier and registers
 * the activity on it while the parent onCreate runs, then restores the previous notifier and sets
 * the layout. Each setContentView overload notifies the listener, so onViewChanged looks up the
 * views by resource id, gives the back button, the three link views and the content layout a
 * listener class each, and calls initViews last.
 */
package cn.com.garbeNo.open_account;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OpenAccountAgreementActivity_
    extends OpenAccountAgreementActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; setContentView calls reach only listeners registered while
     * onCreate had it installed.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void inject(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        titleView = (TextView)contenthost.findViewById(0x7f0501cb);
        backButton = (ImageButton)contenthost.findViewById(0x7f0501ca);
        headerLayout = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        agreementNameView = (TextView)contenthost.findViewById(0x7f050318);
        agreementOneLink = (TextView)contenthost.findViewById(0x7f0500fa);
        agreementTwoLink = (TextView)contenthost.findViewById(0x7f0500fb);
        logoView = (ImageView)contenthost.findViewById(0x7f050030);
        contentLayout = (LinearLayout)contenthost.findViewById(0x7f05000f);
        subtitleView = (TextView)contenthost.findViewById(0x7f0502f3);
        agreementThreeLink = (TextView)contenthost.findViewById(0x7f0500fc);
        // Each clickable view is looked up again and skipped when absent, so a layout lacking one
        // of these ids still binds the rest.
        View view = contenthost.findViewById(0x7f0501ca);
        if(view != null)
            view.setOnClickListener(new OpenAccountAgreementClickListener(this));
        View view1 = contenthost.findViewById(0x7f0500fa);
        if(view1 != null)
            view1.setOnClickListener(new AgreementFirstClickListener(this));
        View view2 = contenthost.findViewById(0x7f0500fb);
        if(view2 != null)
            view2.setOnClickListener(new AgreementSecondClickListener(this));
        View view3 = contenthost.findViewById(0x7f0500fc);
        if(view3 != null)
            view3.setOnClickListener(new AgreementThirdClickListener(this));
        // The content layout is clickable as well, with its own listener class.
        View view4 = contenthost.findViewById(0x7f05000f);
        if(view4 != null)
            view4.setOnClickListener(new AgreementFourthClickListener(this));
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout last fires onViewChanged and initViews after super.onCreate has
        // returned.
        setContentView(0x7f03001a);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the parent call ensures the new content exists before views are looked
        // up.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyViewChanged(this);
    }
}
