/*
 * Connects SaveActivity to its layout and reroutes its network and parsing hooks. onCreate makes
 * lifecycleHelper the current OnViewChangedNotifier while super.onCreate runs, registers this
 * activity with it, puts the earlier notifier back and inflates activity_save. Every
 * setContentView overload then calls notifyViewChanged, which lands in onViewChanged to fill the
 * view fields, attach listeners and call initViews. The overriding hooks only package their
 * arguments into a task or runnable and return. The superclass bodies are reached through the
 * static callSuper helpers and the private super wrappers, which keeps the overrides from
 * re-dispatching themselves.
 */
package cn.com.garbeNo.save;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Subclass that binds SaveActivity's views and reroutes its hooks. Result handlers are posted to
 * the main thread, and queries are handed to BackgroundExecutor.execute as tasks.
 */
public final class SaveActivity_ extends SaveActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier private to this instance; it is the process-wide current notifier only during
     * super.onCreate, yet setContentView keeps notifying it afterwards.
     */
    private final OnViewChangedNotifier lifecycleHelper;
    /**
     * Tied to the main looper at construction, so anything posted through it runs on the UI
     * thread, whatever thread calls the response hooks.
     */
    private Handler handler;

    public SaveActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * savedInstanceState is not used; the registration lands on whichever notifier replaceNotifier
     * last made current, so this must run between the two replaceNotifier calls in onCreate.
     */
    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Used by the posted runnables and background tasks to reach the superclass implementations.
    static void callSuperQuerySupportBank(SaveActivity_ activity) {
        activity.superQuerySupportBank();
    }

    static void callSuperCheckSupportBank(SaveActivity_ activity, String res) {
        activity.superCheckSupportBank(res);
    }

    /**
     * isXinTou travels with res so that the deferred parse sees the flag value from the original
     * call.
     */
    static void callSuperParsePrepareOrder(SaveActivity_ activity, String res, boolean isXinTou) {
        activity.superParsePrepareOrder(res, isXinTou);
    }

    static void callSuperQueryPrepareOrder(SaveActivity_ activity, boolean isXinTou) {
        activity.superQueryPrepareOrder(isXinTou);
    }

    static void callSuperOpenBankDebit(SaveActivity_ activity) {
        activity.superOpenBankDebit();
    }

    static void callSuperOnDebitUpdated(SaveActivity_ activity, String res) {
        activity.superOnDebitUpdated(res);
    }

    /**
     * Called by notifyViewChanged after each setContentView, so a second setContentView call
     * reassigns every field and attaches fresh listener objects.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.ibtn_back = (ImageButton) viewHost.findViewById(R.id.back_btn);
        this.rl_save_time = (RelativeLayout) viewHost.findViewById(R.id.hotlineLayout);
        this.ll_agree_agreement = (LinearLayout) viewHost.findViewById(R.id.save_protocol_ll);
        this.tv_fund_state_fundname = (TextView) viewHost.findViewById(R.id.save_fund_name);
        this.spinner_select_day = (Spinner) viewHost.findViewById(R.id.xintou_length_day);
        this.btnBuy = (Button) viewHost.findViewById(R.id.save_buy_btn);
        this.tv_date = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.spinner_select_date = (Spinner) viewHost.findViewById(R.id.save_zsjz);
        this.cb_agreed = (CheckBox) viewHost.findViewById(R.id.save_protocol_check);
        this.iv_select_date = (ImageView) viewHost.findViewById(R.id.all_hzje_go_bg);
        this.ll_save_info = (LinearLayout) viewHost.findViewById(R.id.login_layout);
        this.btn_firm_submit = (Button) viewHost.findViewById(R.id.submit_button);
        this.tv_service_phone = (TextView) viewHost.findViewById(R.id.customer_account);
        this.iv_save_tip = (ImageView) viewHost.findViewById(R.id.save_account_img_go_bg);
        this.tv_input_sum = (TextView) viewHost.findViewById(R.id.fund_key_fund_text);
        this.tv_title = (TextView) viewHost.findViewById(R.id.save_title);
        this.tv_agree_agreement = (TextView) viewHost.findViewById(R.id.fund_hzje_tip);
        this.iv_query_fund_state_stage_photo = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.tv_fund_state_pernetvalue = (TextView) viewHost.findViewById(R.id.title_save);
        this.btnFixed = (Button) viewHost.findViewById(R.id.save_sg_btn);
        this.ll_autoinvest = (LinearLayout) viewHost.findViewById(R.id.fund_key_holder_ll);
        this.tv_hint = (TextView) viewHost.findViewById(R.id.save_xyc_fund_rule);
        this.tv_fund_state_fundcode = (TextView) viewHost.findViewById(R.id.save_fund_code);
        this.ll_auto_select_date = (LinearLayout) viewHost.findViewById(R.id.xintou_length_day_ll);
        this.spinner_bank_number_list = (Spinner) viewHost.findViewById(R.id.save_bank);
        if (this.ibtn_back != null) {
            this.ibtn_back.setOnClickListener(new SaveViewClickListener(this));
        }

        if (this.rl_save_time != null) {
            this.rl_save_time.setOnClickListener(new SaveOpenClickListener(this));
        }

        if (this.btnBuy != null) {
            this.btnBuy.setOnClickListener(new SaveCloseClickListener(this));
        }

        if (this.btnFixed != null) {
            this.btnFixed.setOnClickListener(new SaveNextClickListener(this));
        }

        if (this.btn_firm_submit != null) {
            this.btn_firm_submit.setOnClickListener(new SavePrevClickListener(this));
        }

        if (this.ll_save_info != null) {
            this.ll_save_info.setOnClickListener(new SaveRefreshClickListener(this));
        }

        // This frame is looked up only to receive a listener and is not kept in a field.
        View protocolFrame = viewHost.findViewById(R.id.save_protocol_fl);
        if (protocolFrame != null) {
            protocolFrame.setOnClickListener(new SaveSelectClickListener(this));
        }

        // A checked-change listener also fires when the checked state is set from code, not only
        // on taps.
        if (this.cb_agreed != null) {
            this.cb_agreed.setOnCheckedChangeListener(new SaveCheckedChangeListener(this));
        }

        // Runs last so that initViews sees every field already assigned; any view missing from the
        // layout is null here.
        this.initViews();
    }

    /**
     * Returns at once; the parse runs later on the main thread, so callers see none of its effects
     * when this returns.
     */
    @Override
    public void parsePrepareOrder(String res, boolean isXinTou) {
        this.handler.post(new SaveStringFlagRunnable(this, res, isXinTou));
    }

    /**
     * Queues the query on BackgroundExecutor; isXinTou is captured in the task so the background
     * run sees the value passed now.
     */
    @Override
    public void queryPrepareOrder(boolean isXinTou) {
        BackgroundExecutor.execute(new SaveFlagTask(this, "", 0, "", isXinTou));
    }

    /**
     * Like parsePrepareOrder, this only posts to the main-looper handler; the superclass update
     * runs on a later loop pass.
     */
    @Override
    public void onDebitUpdated(String res) {
        this.handler.post(new SaveDeferredStringRunnable(this, res));
    }

    @Override
    public void checkSupportBank(String res) {
        this.handler.post(new SaveStringRunnable(this, res));
    }

    /**
     * Returns before the superclass openBankDebit runs; that work executes when the queued task
     * does.
     */
    @Override
    public void openBankDebit() {
        BackgroundExecutor.execute(new SaveAltTask(this, "", 0, ""));
    }

    @Override
    public void querySupportBank() {
        BackgroundExecutor.execute(new SaveTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier it displaced, which is kept so it can be
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so listeners registered later by other components do
        // not go to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Runs after super.onCreate and goes through the override below, so lifecycleHelper
        // notifies this activity once the layout exists.
        this.setContentView(R.layout.activity_save);
    }

    /**
     * Notifies only after the superclass has set the content, so findViewById in onViewChanged
     * searches the new hierarchy.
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
     * Direct super calls skip the overrides above; calling querySupportBank here would hit the
     * override and queue another task instead of doing the work.
     */
    private void superQuerySupportBank() {
        super.querySupportBank();
    }

    private void superCheckSupportBank(String res) {
        super.checkSupportBank(res);
    }

    private void superParsePrepareOrder(String res, boolean isXinTou) {
        super.parsePrepareOrder(res, isXinTou);
    }

    private void superQueryPrepareOrder(boolean isXinTou) {
        super.queryPrepareOrder(isXinTou);
    }

    private void superOpenBankDebit() {
        super.openBankDebit();
    }

    private void superOnDebitUpdated(String res) {
        super.onDebitUpdated(res);
    }
}
