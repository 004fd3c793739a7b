/*
 * Gives the first account-opening screen five background requests and five main-thread result
 * callbacks. loadBankList, verifySmsCode, requestSmsCode, submitOpenAccount and
 * queryChinaPayResult each queue one AccountBackgroundTask (One, Two, Three, Four and Five in that
 * order). The result overrides each post a string-carrying runnable through a Handler on the main
 * looper. The static access$ methods reach the superclass bodies through the private super$
 * methods. onCreate registers this activity with its own notifier, restores the previous one and
 * sets activity_open_account1; each setContentView then triggers onViewChanged, which binds 22
 * view fields and 7 click listeners before calling initViews.
 */
package cn.com.garbeNo.open_account;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.BackgroundExecutor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Overrides the request methods so each one hands a task object to BackgroundExecutor.execute. Overrides the
 * result methods so each one posts a runnable to the main looper. The access$ methods alternate
 * between requests and results: 000 loadBankList, 100 onSendSmsResult, 200 verifySmsCode, and so
 * on through 900 onQueryBindResult.
 */
public final class OpenAccountActivity1_ extends OpenAccountActivity implements HasViews, OnViewChangedListener {

    /**
     * The handler is tied to the main looper at construction, so every result posted through it
     * runs on the UI thread.
     */
    public OpenAccountActivity1_() {
        injector = new OnViewChangedNotifier();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Let the background tasks and UI runnables reach the superclass implementations.
    static void access$000(OpenAccountActivity1_ activity) {
        // Request entries (000, 200, 400, 600, 800) take only the activity; result entries carry
        // the response string s.
        activity.super$loadBankList();
    }

    static void access$100(OpenAccountActivity1_ activity, String s) {
        // Entry 100 runs the superclass onSendSmsResult directly; the override would just post
        // again.
        activity.super$onSendSmsResult(s);
    }

    static void access$200(OpenAccountActivity1_ activity) {
        // Entry 200 runs the superclass verifySmsCode, bypassing the override that queues
        // AccountBackgroundTaskTwo.
        activity.super$verifySmsCode();
    }

    static void access$300(OpenAccountActivity1_ activity, String s) {
        // Entry 300 goes to onOpenAccountResult; the verify-code result is entry 500.
        activity.super$onOpenAccountResult(s);
    }

    static void access$400(OpenAccountActivity1_ activity) {
        // Entry 400 runs the superclass requestSmsCode, not the override that queues
        // AccountBackgroundTaskThree.
        activity.super$requestSmsCode();
    }

    static void access$500(OpenAccountActivity1_ activity, String s) {
        // Entry 500 delivers s to the superclass onVerifySmsResult.
        activity.super$onVerifySmsResult(s);
    }

    static void access$600(OpenAccountActivity1_ activity) {
        // Entry 600 runs the superclass submitOpenAccount, skipping the queueing of
        // AccountBackgroundTaskFour.
        activity.super$submitOpenAccount();
    }

    static void access$700(OpenAccountActivity1_ activity, String s) {
        // Entry 700 delivers the bank list response to the superclass onBankListResult.
        activity.super$onBankListResult(s);
    }

    static void access$800(OpenAccountActivity1_ activity) {
        // Entry 800 runs the superclass queryChinaPayResult.
        activity.super$queryChinaPayResult();
    }

    static void access$900(OpenAccountActivity1_ activity, String s) {
        // Entry 900 delivers s to the superclass onQueryBindResult; this is the last entry in the
        // table.
        activity.super$onQueryBindResult(s);
    }

    @Override
    public void submitOpenAccount() {
        // Only the activity goes into the task, with an empty id, zero delay and an empty serial;
        // the call returns before any work is done.
        BackgroundExecutor.execute(new AccountBackgroundTaskFour(this, "", 0, ""));
    }

    @Override
    public void verifySmsCode() {
        // The verify request queues AccountBackgroundTaskTwo with the same empty id, zero delay
        // and empty serial.
        BackgroundExecutor.execute(new AccountBackgroundTaskTwo(this, "", 0, ""));
    }

    @Override
    public void loadBankList() {
        // loadBankList uses AccountBackgroundTaskOne; the bank list result comes back through
        // onBankListResult.
        BackgroundExecutor.execute(new AccountBackgroundTaskOne(this, "", 0, ""));
    }

    @Override
    public void onOpenAccountResult(String s) {
        // The response string travels in OpenAccountActivity1SecondStringRunnable and reaches the
        // superclass later on the main thread.
        mainHandler.post(new OpenAccountActivity1SecondStringRunnable(this, s));
    }

    @Override
    public void onBankListResult(String s) {
        // Posts AccountStringRunnableTwo, so the superclass bank list handling runs on the main
        // thread after this call returns.
        mainHandler.post(new AccountStringRunnableTwo(this, s));
    }

    @Override
    public void requestSmsCode() {
        // requestSmsCode queues AccountBackgroundTaskThree, not the task numbered after its
        // access$ entry.
        BackgroundExecutor.execute(new AccountBackgroundTaskThree(this, "", 0, ""));
    }

    @Override
    public void queryChinaPayResult() {
        // queryChinaPayResult queues AccountBackgroundTaskFive.
        BackgroundExecutor.execute(new AccountBackgroundTaskFive(this, "", 0, ""));
    }

    @Override
    public void onViewChanged(HasViews contenthost) {
        // Binds 22 fields; a field stays null for any id the layout lacks, since only the listener
        // lookups below check for null.
        sexFemaleLayout = (LinearLayout) contenthost.findViewById(R.id.open_account_step1_sex_female);
        footerImage = (ImageView) contenthost.findViewById(R.id.open_account_step1_footer_image);
        verifyCodeEdit = (EditText) contenthost.findViewById(R.id.open_account_step1_verify_code_edit);
        backButton = (ImageButton) contenthost.findViewById(R.id.back_btn);
        verifyCodeImage = (ImageView) contenthost.findViewById(R.id.open_account_step1_verify_code_image);
        hintLayout = (RelativeLayout) contenthost.findViewById(R.id.login_layout);
        nameEdit = (EditText) contenthost.findViewById(R.id.open_account_step1_name_edit);
        phoneEdit = (EditText) contenthost.findViewById(R.id.open_account_step1_phone_edit);
        submitButton = (Button) contenthost.findViewById(R.id.open_account_step1_next_button);
        sexFemaleImage = (ImageView) contenthost.findViewById(R.id.open_account_step1_sex_female_image);
        agreementImage = (ImageView) contenthost.findViewById(R.id.open_account_step1_agreement_check_image);
        rightTitleText = (TextView) contenthost.findViewById(R.id.user_name_text);
        bankCardEdit = (EditText) contenthost.findViewById(R.id.open_account_step1_bank_card_edit);
        agreementLinkText = (TextView) contenthost.findViewById(R.id.open_account_step1_agreement_link_text);
        headerImage = (ImageView) contenthost.findViewById(R.id.logo_image);
        sexMaleImage = (ImageView) contenthost.findViewById(R.id.open_account_step1_sex_male_image);
        sendCodeButton = (Button) contenthost.findViewById(R.id.bind_card_get_verify_code_button);
        bankSpinner = (Spinner) contenthost.findViewById(R.id.open_account_step1_bank_spinner);
        verifyCodeLayout = (LinearLayout) contenthost.findViewById(R.id.open_account_step1_verify_code_layout);
        titleText = (TextView) contenthost.findViewById(R.id.title_text);
        idCardEdit = (EditText) contenthost.findViewById(R.id.open_account_step1_id_card_edit);
        sexMaleLayout = (LinearLayout) contenthost.findViewById(R.id.open_account_step1_sex_male);
        // Seven views get click listeners, each through a fresh lookup and a null check, so a
        // missing view is skipped without error.
        View view = contenthost.findViewById(R.id.back_btn);
        // back_btn gets ActivityClickListener; the next six views get
        // OpenAccountActivity1ClickForwarder1 to 6, in the order listed.
        if (view != null)
            view.setOnClickListener(new ActivityClickListener(this));
        view = contenthost.findViewById(R.id.open_account_step1_agreement_check_image);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder1(this));
        view = contenthost.findViewById(R.id.open_account_step1_agreement_link_text);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder2(this));
        view = contenthost.findViewById(R.id.open_account_step1_next_button);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder3(this));
        view = contenthost.findViewById(R.id.open_account_step1_sex_male);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder4(this));
        view = contenthost.findViewById(R.id.open_account_step1_sex_female);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder5(this));
        view = contenthost.findViewById(R.id.bind_card_get_verify_code_button);
        if (view != null)
            view.setOnClickListener(new OpenAccountActivity1ClickForwarder6(this));
        // initViews runs last, once every field and listener above is in place.
        initViews();
    }

    @Override
    public void onVerifySmsResult(String s) {
        // Posts AccountStringRunnableOne, so the verify result reaches the superclass on the main
        // thread.
        mainHandler.post(new AccountStringRunnableOne(this, s));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        // All three setContentView overloads notify the injector after the superclass sets the
        // content, so onViewChanged finds the new views.
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value returned here is handed back to OnViewChangedNotifier.a right after super.onCreate. This
        // brackets initInjection and the superclass setup, and the layout is set last.
        OnViewChangedNotifier savedstate = OnViewChangedNotifier.replaceNotifier(injector);
        // The Bundle is ignored; this only registers the activity with the notifier installed just
        // above.
        initInjection(bundle);
        super.onCreate(bundle);
        // The earlier notifier is restored before the layout is set, while this activity stays
        // registered on injector.
        OnViewChangedNotifier.replaceNotifier(savedstate);
        // This call fires injector.notifyViewChanged, which binds the fields and listeners.
        setContentView(R.layout.activity_open_account1);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK 5, a first press of key code 4 (back) calls onBackPressed here, and the event
        // still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onSendSmsResult(String s) {
        // The SMS send result is carried by OpenAccountActivity1FirstStringRunnable onto the main
        // looper.
        mainHandler.post(new OpenAccountActivity1FirstStringRunnable(this, s));
    }

    private void initInjection(Bundle bundle) {
        // Registers on whichever notifier is current, which onCreate has just set to injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onQueryBindResult(String s) {
        // The bind query result is posted in AccountStringRunnableThree and handled later on the
        // main thread.
        mainHandler.post(new AccountStringRunnableThree(this, s));
    }

    private void super$loadBankList() {
        // The super$ methods are the only way to reach the superclass bodies, because the public
        // names are overridden in this class.
        super.loadBankList();
    }

    private void super$onSendSmsResult(String s) {
        super.onSendSmsResult(s);
    }

    private void super$verifySmsCode() {
        super.verifySmsCode();
    }

    private void super$onOpenAccountResult(String s) {
        super.onOpenAccountResult(s);
    }

    private void super$requestSmsCode() {
        super.requestSmsCode();
    }

    private void super$onVerifySmsResult(String s) {
        super.onVerifySmsResult(s);
    }

    private void super$submitOpenAccount() {
        super.submitOpenAccount();
    }

    private void super$onBankListResult(String s) {
        super.onBankListResult(s);
    }

    private void super$queryChinaPayResult() {
        super.queryChinaPayResult();
    }

    private void super$onQueryBindResult(String s) {
        super.onQueryBindResult(s);
    }

    /**
     * Notifier owned by this activity; it is current only during the registration step in
     * onCreate.
     */
    private final OnViewChangedNotifier injector;
    /**
     * Main-looper handler shared by the five result overrides.
     */
    private Handler mainHandler;
}
