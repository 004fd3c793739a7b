/*
 * Sets up the views and threads for the paged trade-history list. onCreate makes its own
 * OnViewChangedNotifier current while the base onCreate runs, so that injectDependencies registers
 * this activity there, and then restores the previous notifier. It then sets the layout, and each
 * setContentView override fires that notifier, which calls onViewChanged to bind views and click
 * handlers and then call initViews. requestTrades is overridden to run the base network call on
 * BackgroundExecutor. handleQueryResult is overridden to post the base parsing to the main looper,
 * so the base request's call to handleQueryResult returns to the UI thread.
 */
package cn.com.garbeNo.tradequery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.stay.pull.lib.PullToRefreshListView;

public final class TradeQueryActivity_ extends TradeQueryBaseActivity
implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; listeners registered while it is current are collected here
     * and fired by the setContentView overrides.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void injectDependencies(Bundle bundle)
    {
        // Registration goes to whichever notifier is current; onCreate makes binder current first,
        // so the listener lands in binder.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        // Each lookup fills a protected field of the base class; the casts assume the layout's
        // widget types for these ids.
        emptyLayout = (LinearLayout)contenthost.findViewById(0x7f0501f6);
        loginLayout = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        refreshListView = (PullToRefreshListView)contenthost.findViewById(0x7f0501f5);
        titleView = (TextView)contenthost.findViewById(0x7f0501cb);
        hintView = (TextView)contenthost.findViewById(0x7f0501f7);
        logoView = (ImageView)contenthost.findViewById(0x7f050030);
        backButton = (ImageButton)contenthost.findViewById(0x7f0501ca);
        loginStatusView = (TextView)contenthost.findViewById(0x7f0502f3);
        // Same id as backButton; the click goes to handleClick, which dispatches on the view id.
        View view = contenthost.findViewById(0x7f0501ca);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    handleClick(view1);
                }
            });
        // Same id as loginLayout, so taps on the whole login area reach handleClick.
        view = contenthost.findViewById(0x7f05002e);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    handleClick(view1);
                }
            });
        // Runs last because initViews writes to titleView and loginStatusView and starts the first
        // request.
        initViews();
    }

    public void handleQueryResult(final String response)
    {
        // The base requestTrades calls handleQueryResult from the background thread; dispatch
        // reaches this override, which moves the view updates to the main thread.
        mainHandler.post(new Runnable() {

            public void run()
            {
                // The qualified super call reaches the base implementation, so the runnable does
                // not post itself again.
                TradeQueryActivity_.super.handleQueryResult(response);
            }
        });
    }

    public void requestTrades()
    {
        // The blocking HTTP call in the base requestTrades runs on the executor, off the UI
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    TradeQueryActivity_.super.requestTrades();
                    return;
                }
                catch (Throwable throwable)
                {
                    // Failures are handed to the default uncaught handler as if thrown on this
                    // thread, instead of being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(binder);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Goes through the override below, so views are bound and initViews runs at this point.
        setContentView(0x7f030035);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Fires after super so the layout is already inflated when onViewChanged looks up the ids.
        binder.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        binder.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        binder.notifyViewChanged(this);
    }
}
