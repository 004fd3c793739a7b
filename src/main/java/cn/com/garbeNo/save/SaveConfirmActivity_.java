/*
 * Connects SaveConfirmActivity to activity_save_confirm and reroutes its submit and response
 * hooks. onCreate makes lifecycleHelper the current notifier for the span of super.onCreate,
 * registers this activity with it, restores the earlier notifier and then inflates the layout; the
 * setContentView override then triggers onViewChanged. submitPurchase queues ConfirmRefreshTask
 * and submitAutoBuy queues ConfirmCancelTask, whose execute methods call callSuperSubmitPurchase
 * and callSuperSubmitAutoBuy. Responses go the other way: the overrides post ShowMessageRunnable
 * or ShowTipRunnable, whose run calls callSuperHandlePurchaseResponse or
 * callSuperHandleAutoBuyResponse on the main thread.
 */
package cn.com.garbeNo.save;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;
import android.content.Context;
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
import cn.com.garbeNo.R;

/**
 * Subclass that binds SaveConfirmActivity's views. Purchase responses are posted to the main
 * thread, and submissions are handed to BackgroundExecutor.execute as tasks.
 */
public final class SaveConfirmActivity_ extends SaveConfirmActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier lifecycleHelper;
    /**
     * Main-looper handler, so the posted response runnables run on the UI thread even when the
     * response hooks are called from a worker.
     */
    private Handler handler;

    public SaveConfirmActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each call returns a new builder whose intent already names SaveConfirmActivity_ as its
     * target.
     */
    public static SaveConfirmIntentBuilder intentFor(Context context) {
        return new SaveConfirmIntentBuilder(context);
    }

    /**
     * Registers with the notifier that is currently installed, which onCreate arranges to be
     * lifecycleHelper.
     */
    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Used by the posted runnables and background tasks to reach the superclass implementations.
    static void callSuperSubmitPurchase(SaveConfirmActivity_ activity) {
        // The wrapper is private, so ConfirmRefreshTask goes through this static helper from its
        // background thread.
        activity.superSubmitPurchase();
    }

    static void callSuperHandlePurchaseResponse(SaveConfirmActivity_ activity, String message) {
        // Reached from ShowMessageRunnable.run once the handler delivers it on the main thread.
        activity.superHandlePurchaseResponse(message);
    }

    static void callSuperSubmitAutoBuy(SaveConfirmActivity_ activity) {
        // Reached from ConfirmCancelTask.execute on the executor's thread.
        activity.superSubmitAutoBuy();
    }

    static void callSuperHandleAutoBuyResponse(SaveConfirmActivity_ activity, String message) {
        // Reached from ShowTipRunnable.run on the main thread.
        activity.superHandleAutoBuyResponse(message);
    }

    /**
     * Lookups may return null; listeners are attached only to views that were found, and
     * initData() runs after all fields are assigned.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.nameView = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.fundNameText = (TextView) viewHost.findViewById(R.id.save_fund_name);
        this.amountValueLabel = (TextView) viewHost.findViewById(R.id.customer_account);
        this.infoLayout = (LinearLayout) viewHost.findViewById(R.id.login_layout);
        this.dayIconView = (ImageView) viewHost.findViewById(R.id.query_icon);
        this.dayLayout = (LinearLayout) viewHost.findViewById(R.id.fund_key_holder_ll);
        this.bankLogoView = (ImageView) viewHost.findViewById(R.id.save_account_img_go_bg);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.back_btn);
        this.bankNameText = (TextView) viewHost.findViewById(R.id.info);
        this.titleView = (TextView) viewHost.findViewById(R.id.save_title);
        this.topLayout = (RelativeLayout) viewHost.findViewById(R.id.hotlineLayout);
        this.amountLabel = (TextView) viewHost.findViewById(R.id.fund_key_fund_text);
        this.bankAccountText = (TextView) viewHost.findViewById(R.id.query_time);
        this.headerImage = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.fundLabel = (TextView) viewHost.findViewById(R.id.state);
        this.amountText = (TextView) viewHost.findViewById(R.id.confirm_amount_value);
        this.dayText = (TextView) viewHost.findViewById(R.id.fund_hzje_tip);
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new ConfirmBackClickListener(this));
        }

        if (this.topLayout != null) {
            this.topLayout.setOnClickListener(new ConfirmLayoutClickListener(this));
        }

        // Looked up only to receive its listener; no field keeps this view.
        View submitButton = viewHost.findViewById(R.id.submit_button);
        if (submitButton != null) {
            submitButton.setOnClickListener(new ConfirmSubmitClickListener(this));
        }

        if (this.infoLayout != null) {
            this.infoLayout.setOnClickListener(new ConfirmEditClickListener(this));
        }

        this.initData();
    }

    @Override
    public void handlePurchaseResponse(String message) {
        // Returns at once; the superclass handler runs later on the main thread, so it may update
        // views even when called from a worker.
        this.handler.post(new ShowMessageRunnable(this, message));
    }

    @Override
    public void handleAutoBuyResponse(String message) {
        this.handler.post(new ShowTipRunnable(this, message));
    }

    @Override
    public void submitPurchase() {
        // The superclass submitPurchase runs only when this task's execute() runs.
        BackgroundExecutor.execute(new ConfirmRefreshTask(this, "", 0, ""));
    }

    /**
     * Returns before the superclass submitAutoBuy runs; that happens when ConfirmCancelTask
     * executes.
     */
    @Override
    public void submitAutoBuy() {
        BackgroundExecutor.execute(new ConfirmCancelTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the displaced notifier, which is saved for restoring after
        // super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring before inflating is fine, because setContentView notifies lifecycleHelper
        // directly and not the global current notifier.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_save_confirm);
    }

    /**
     * Each overload notifies after the content is set, so onViewChanged binds against the new
     * hierarchy; a later call rebinds every field.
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
     * Plain super calls; calling submitPurchase here would reach the override and queue another
     * task instead of submitting.
     */
    private void superSubmitPurchase() {
        super.submitPurchase();
    }

    private void superHandlePurchaseResponse(String message) {
        super.handlePurchaseResponse(message);
    }

    private void superSubmitAutoBuy() {
        super.submitAutoBuy();
    }

    private void superHandleAutoBuyResponse(String message) {
        super.handleAutoBuyResponse(message);
    }
}
