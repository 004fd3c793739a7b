/*
 * Sets up the views and threads for the detail screen of a single trade. onCreate makes binder
 * current while the base onCreate runs, so this activity registers there, then restores the
 * previous notifier and sets the layout. Each setContentView override fires binder, and
 * onViewChanged fills the base fields, attaches the detail click listeners and calls showDetail.
 * requestWithdraw runs the base request on BackgroundExecutor, and handleWithdrawResult posts the
 * base result dialog to the main looper. The static bridges instead call the base methods directly
 * on the caller's thread.
 */
package cn.com.garbeNo.tradequery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TradeQueryDetailActivity_ extends TradeQueryDetailBaseActivity
implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered during onCreate; it is fired by each setContentView
     * override.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    /**
     * Posts result handling to the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void injectDependencies(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews contenthost)
    {
        // Fills the base fields that showDetail writes to; the casts assume the layout's widget
        // types.
        targetLabelView = (TextView)contenthost.findViewById(0x7f050171);
        loginStatusView = (TextView)contenthost.findViewById(0x7f0502f3);
        backButton = (ImageButton)contenthost.findViewById(0x7f0501ca);
        loginLayout = (RelativeLayout)contenthost.findViewById(0x7f05002e);
        bankView = (TextView)contenthost.findViewById(0x7f050178);
        shareLayout = (LinearLayout)contenthost.findViewById(0x7f05000f);
        targetLayout = (RelativeLayout)contenthost.findViewById(0x7f050173);
        targetFundView = (TextView)contenthost.findViewById(0x7f050175);
        withdrawButton = (Button)contenthost.findViewById(0x7f05016b);
        fundView = (TextView)contenthost.findViewById(0x7f050172);
        targetArrow = (ImageView)contenthost.findViewById(0x7f050176);
        valueLabelView = (TextView)contenthost.findViewById(0x7f05017b);
        typeView = (TextView)contenthost.findViewById(0x7f050170);
        acceptTimeView = (TextView)contenthost.findViewById(0x7f05016e);
        titleView = (TextView)contenthost.findViewById(0x7f0501cb);
        accountView = (TextView)contenthost.findViewById(0x7f050318);
        statusView = (TextView)contenthost.findViewById(0x7f05016c);
        valueArrow = (ImageView)contenthost.findViewById(0x7f050179);
        valueView = (TextView)contenthost.findViewById(0x7f05017c);
        logoView = (ImageView)contenthost.findViewById(0x7f050030);
        valueLayout = (RelativeLayout)contenthost.findViewById(0x7f05017a);
        // Each listener is attached only when its view exists in the layout; every listener is
        // given this activity.
        View view = contenthost.findViewById(0x7f0501ca);
        if(view != null)
            view.setOnClickListener(new FirstDetailClickListener(this));
        view = contenthost.findViewById(0x7f05016b);
        if(view != null)
            view.setOnClickListener(new SecondDetailClickListener(this));
        view = contenthost.findViewById(0x7f05000f);
        if(view != null)
            view.setOnClickListener(new ThirdDetailClickListener(this));
        view = contenthost.findViewById(0x7f05002e);
        if(view != null)
            view.setOnClickListener(new FourthDetailClickListener(this));
        // Runs after every field above is assigned, since showDetail writes into them.
        showDetail();
    }

    /**
     * Static bridges for DetailTask (background) and DetailLoadRunnable (main thread); they reach
     * the base methods that this class overrides.
     */
    static void requestWithdraw(TradeQueryDetailActivity_ activity, String password)
    {
        activity.superRequestWithdraw(password);
    }

    static void handleWithdrawResult(TradeQueryDetailActivity_ activity, String response)
    {
        activity.superHandleWithdrawResult(response);
    }

    private void superRequestWithdraw(String password)
    {
        // The super call reaches the base method without the executor hop, so a bridge call runs
        // the blocking request on the caller's thread.
        super.requestWithdraw(password);
    }

    private void superHandleWithdrawResult(String response)
    {
        // Bypasses the main-thread post, so the dialog is built on the caller's thread; the caller
        // must already be on the main thread.
        super.handleWithdrawResult(response);
    }

    public void requestWithdraw(final String password)
    {
        // The base requestWithdraw calls handleWithdrawResult, which reaches the override below
        // and returns to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    TradeQueryDetailActivity_.super.requestWithdraw(password);
                    return;
                }
                catch (Throwable throwable)
                {
                    // Any failure goes to the default uncaught handler instead of being lost in
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public void handleWithdrawResult(final String response)
    {
        mainHandler.post(new Runnable() {

            public void run()
            {
                TradeQueryDetailActivity_.super.handleWithdrawResult(response);
            }
        });
    }

    public void onCreate(Bundle bundle)
    {
        // The previous notifier is returned so it can be restored after the base onCreate.
        OnViewChangedNotifier viewinjector = OnViewChangedNotifier.replaceNotifier(binder);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(viewinjector);
        // Goes through the override, so views are bound and showDetail runs here.
        setContentView(0x7f030026);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifies after super so the inflated layout is in place for the lookups.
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
