/*
 * Fills the view fields of OpenAccountSuccessActivity and attaches its click listeners through
 * AndroidAnnotations view notification. onCreate installs this instance's notifier, registers the
 * activity on it while the parent onCreate runs, then restores the previous notifier and sets the
 * layout. Each setContentView overload then calls notifyViewChanged, which reaches onViewChanged:
 * the fields are looked up by resource id, two listeners are attached, and initViews runs last.
 */
package cn.com.garbeNo.open_account;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.SdkVersionHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OpenAccountActivity3_
    extends OpenAccountSuccessActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; only listeners registered while onCreate has it installed hear
     * this activity's setContentView calls.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Static entry point that returns a new OpenAccountActivity3Starter for the given context.
     */
    public static OpenAccountActivity3Starter createIntent(Context context)
    {
        return new OpenAccountActivity3Starter(context);
    }

    private void inject(Bundle bundle)
    {
        // Registers on whichever notifier is current, and onCreate has just made that
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        headerLayout = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        doneButton = (Button)contenthost.findViewById(0x7f0500f9);
        backButton = (ImageButton)contenthost.findViewById(0x7f0501ca);
        logoView = (ImageView)contenthost.findViewById(0x7f050030);
        statusText = (TextView)contenthost.findViewById(0x7f0500f8);
        titleView = (TextView)contenthost.findViewById(0x7f0501cb);
        subtitleView = (TextView)contenthost.findViewById(0x7f0502f3);
        statusIcon = (ImageView)contenthost.findViewById(0x7f0500f7);
        // The two clickable views are fetched again and a listener is attached only when the
        // layout contains them, so a missing id leaves the field null and sets no listener.
        View view = contenthost.findViewById(0x7f0501ca);
        if(view != null)
            view.setOnClickListener(new OpenAccountSuccessClickListener(this));
        View view1 = contenthost.findViewById(0x7f0500f9);
        if(view1 != null)
            view1.setOnClickListener(new OpenAccountSuccessBackListener(this));
        // Runs only after every field above has been assigned, so initViews can use any of them
        // that the layout provides.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap has to come before inject so the registration lands in viewInjector; the
        // returned notifier is restored afterwards so the previous one is current again.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout last fires onViewChanged, so view binding and initViews happen after
        // super.onCreate has returned.
        setContentView(0x7f030019);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK. A repeat count of 0 limits this to the first press, not
        // auto-repeats, and only while SdkVersionHelper.getSdkInt() returns below 5.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        // The event still goes to the parent in every case, including after onBackPressed has run.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the parent call means the new content is already in place when
        // onViewChanged looks up views.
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
