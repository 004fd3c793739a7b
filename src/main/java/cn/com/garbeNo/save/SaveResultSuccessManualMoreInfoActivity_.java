/*
 * Binds the manual more-info result screen on top of SaveResultManualInfoActivity and reroutes its
 * trade-date hooks. onCreate makes lifecycleHelper the current notifier around super.onCreate and
 * registers this activity with it. Unlike the other screens here, it inflates no layout itself:
 * onViewChanged fills the fields, attaches five click listeners and calls initContent, and it runs
 * only when some code calls one of the setContentView overrides. requestTradeDate queues
 * ManualInfoTask and parseTradeDate posts ManualInfoStringRunnable; the superclass bodies are
 * reached through the static callSuper helpers and the private super wrappers.
 */
package cn.com.garbeNo.save;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.BackgroundExecutor;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Subclass that binds views for the manual more-info screen. Trade-date parsing is posted to the
 * main thread, and the trade-date request is handed to BackgroundExecutor.execute as a task.
 */
public final class SaveResultSuccessManualMoreInfoActivity_ extends SaveResultManualInfoActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier private to this instance; the setContentView overrides call it directly, whatever
     * the global notifier is.
     */
    private final OnViewChangedNotifier lifecycleHelper;
    /**
     * Created on the main looper, so parseTradeDate's runnable runs on the UI thread whatever
     * thread calls it.
     */
    private Handler handler;

    public SaveResultSuccessManualMoreInfoActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a new ManualInfoIntentBuilder for the given context on each call.
     */
    public static ManualInfoIntentBuilder intentFor(Context context) {
        return new ManualInfoIntentBuilder(context);
    }

    /**
     * Registers with whichever notifier is current, which onCreate arranges to be lifecycleHelper;
     * savedInstanceState is not read.
     */
    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Used by the posted runnable and background task to reach the superclass implementations.
    static void callSuperRequestTradeDate(SaveResultSuccessManualMoreInfoActivity_ activity) {
        activity.superRequestTradeDate();
    }

    /**
     * res is handed through unchanged to the private superParseTradeDate.
     */
    static void callSuperParseTradeDate(SaveResultSuccessManualMoreInfoActivity_ activity, String res) {
        activity.superParseTradeDate(res);
    }

    /**
     * Every lookup may return null; a listener is attached only when its view exists, and a
     * repeated setContentView rebinds all fields.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.contactText = (TextView) viewHost.findViewById(R.id.customer_account);
        this.currentWorkdateText = (TextView) viewHost.findViewById(R.id.save_schedule_date_buy);
        this.nextWorkdateText = (TextView) viewHost.findViewById(R.id.save_schedule_date);
        this.iconImage = (ImageView) viewHost.findViewById(R.id.save_buy_lingqu);
        this.resultText = (TextView) viewHost.findViewById(R.id.success_riskinfo);
        this.buttonLayout = (LinearLayout) viewHost.findViewById(R.id.login_layout);
        this.pendingIcon = (ImageView) viewHost.findViewById(R.id.save_fxwt);
        this.failIcon = (ImageView) viewHost.findViewById(R.id.save_tjs);
        this.successIcon = (ImageView) viewHost.findViewById(R.id.save_wechat);
        this.headerLayout = (RelativeLayout) viewHost.findViewById(R.id.hotlineLayout);
        this.statusIcon = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.regularInfoLayout = (LinearLayout) viewHost.findViewById(R.id.adjustment_ll);
        this.hintText = (TextView) viewHost.findViewById(R.id.account_number_label);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.back_btn);
        this.titleText = (TextView) viewHost.findViewById(R.id.save_title);
        this.nextNextWorkdateText = (TextView) viewHost.findViewById(R.id.interim_access_data);
        this.headerText = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.dateLabelText = (TextView) viewHost.findViewById(R.id.save_date);
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new ManualInfoViewClickListener(this));
        }

        if (this.headerLayout != null) {
            this.headerLayout.setOnClickListener(new ManualInfoButtonClickListener(this));
        }

        // Looked up only to take a listener; no field holds it.
        View submitButton = viewHost.findViewById(R.id.submit_button);
        if (submitButton != null) {
            submitButton.setOnClickListener(new ManualInfoLinkClickListener(this));
        }

        // dateLabelText is a TextView, yet it still receives a click listener.
        if (this.dateLabelText != null) {
            this.dateLabelText.setOnClickListener(new ManualInfoHeaderClickListener(this));
        }

        if (this.buttonLayout != null) {
            this.buttonLayout.setOnClickListener(new ManualInfoFooterClickListener(this));
        }

        // Runs after all fields and listeners are set, so initContent sees the final bindings.
        this.initContent();
    }

    /**
     * Returns at once; the superclass parse runs on a later main-loop pass, so its effects are not
     * visible when this returns.
     */
    @Override
    public void parseTradeDate(String res) {
        this.handler.post(new ManualInfoStringRunnable(this, res));
    }

    @Override
    public void requestTradeDate() {
        // The superclass requestTradeDate runs only when this task's execute() runs, not before this
        // returns.
        BackgroundExecutor.execute(new ManualInfoTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back. No setContentView follows here, so views stay unbound
        // until one of the overrides below is called.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    /**
     * The result is that of super.onKeyDown, so the superclass still decides whether the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated keyCode 4 (KeyEvent.KEYCODE_BACK) press calls onBackPressed,
        // and only while SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown still gets the event.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * These overrides are this class's only callers of notifyViewChanged, so binding happens only
     * through them.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper.notifyViewChanged(this);
    }

    /**
     * Direct super calls; calling requestTradeDate here would reach the override and queue another
     * task instead of making the request.
     */
    private void superRequestTradeDate() {
        super.requestTradeDate();
    }

    private void superParseTradeDate(String res) {
        super.parseTradeDate(res);
    }
}
