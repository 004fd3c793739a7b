/*
 * Wires DividendsModifyActivity to its layout and runs its network call off the main thread.
 * onCreate installs viewHelper while initInjection registers the activity, restores the previous
 * notifier, then sets the layout. Each setContentView override triggers onViewChanged, which
 * assigns the view fields, attaches click listeners forwarding to handleClick, and calls bindData.
 * submitChange runs the parent's request inside a BackgroundExecutor task, and showResult posts
 * the parent's result handling to the main looper, so a submit tap returns at once while dialogs
 * and navigation happen on the UI thread.
 */
package cn.com.garbeNo.dividends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DividendsModifyActivity_
    extends DividendsModifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in initInjection; notifying it calls onViewChanged with this
     * activity as the host.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper and created in the constructor, so it exists before any background
     * task calls showResult.
     */
    private Handler mainHandler;

    public DividendsModifyActivity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        tvDividendsCashLable = (TextView)contenthost.findViewById(0x7f05000a);
        tvDividendsBonusLable = (TextView)contenthost.findViewById(0x7f05000c);
        btDividendsModifySubmit = (Button)contenthost.findViewById(0x7f05000e);
        ivDividendsLogo = (ImageView)contenthost.findViewById(0x7f050030);
        ibTitle_back = (ImageButton)contenthost.findViewById(0x7f0501ca);
        tvDividendsTime = (TextView)contenthost.findViewById(0x7f0502f3);
        ivDividendsBonus = (ImageView)contenthost.findViewById(0x7f05000b);
        tvDividendsFundMethod = (TextView)contenthost.findViewById(0x7f050007);
        tvDividendsFundName = (TextView)contenthost.findViewById(0x7f050006);
        btDividendsModifyCancel = (Button)contenthost.findViewById(0x7f05000d);
        tvTitle_title = (TextView)contenthost.findViewById(0x7f0501cb);
        ivDividendsCash = (ImageView)contenthost.findViewById(0x7f050009);
        rlTitle_contianer = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        // Each listener below is attached only if its view exists; these two ids are the ones
        // assigned to btDividendsModifyCancel and btDividendsModifySubmit above.
        View view = contenthost.findViewById(0x7f05000d);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f05000e);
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
        // The cash and reinvestment icons and labels (the ids of ivDividendsCash,
        // ivDividendsBonus, tvDividendsCashLable and tvDividendsBonusLable) each get a listener,
        // so handleClick can switch the selection from the image or the text.
        view = contenthost.findViewById(0x7f050009);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f05000b);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f05000a);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        view = contenthost.findViewById(0x7f05000c);
        if (view != null) {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleClick(view1);
                }

            });
        }
        // bindData comes last because it sets backgrounds on ivDividendsBonus and ivDividendsCash,
        // which stay null until assigned above.
        bindData();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The displaced notifier is kept so it can be restored after super.onCreate.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Setting the layout after restoring the notifier goes through the override below and
        // fires onViewChanged.
        setContentView(0x7f030001);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notification follows super.setContentView so the lookups in onViewChanged find the new
        // layout's views.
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

    // result handling runs on the main thread
    @Override
    public void showResult(final String json)
    {
        // post returns at once, so the parent's submitChange carries on to dismissProgressDialog
        // while this runnable later runs the parent's handling with the same json.
        mainHandler.post(new Runnable() {

            @Override
            public void run()
            {
                // Calling super directly avoids re-entering this override, which would post again
                // without end.
                DividendsModifyActivity_.super.showResult(json);
            }

        });
    }

    // the request runs in the background
    @Override
    public void submitChange()
    {
        // The parent's submitChange, including the HTTP request and its logging, runs inside this
        // task rather than on the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    // super is used so the request runs here directly instead of scheduling yet
                    // another task.
                    DividendsModifyActivity_.super.submitChange();
                }
                catch (Throwable throwable)
                {
                    // Any Throwable from the parent is handed to the default uncaught-exception
                    // handler, as if it had escaped this worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }
}
