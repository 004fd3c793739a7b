/*
 * Gives the second account-opening screen two background requests and two main-thread results.
 * loadJobDict queues OpenAccountInfoLoadDictTask and submitAccount queues
 * OpenAccountInfoSubmitTask. parseDictResponse posts OpenAccountInfoParseDictRunnable and
 * goToNextStep posts OpenAccountInfoNextStepRunnable through a Handler on the main looper. The
 * static access$ methods reach the superclass bodies through the private super$ methods. onCreate
 * registers this activity with its own notifier, restores the previous notifier and sets
 * activity_open_account2; every setContentView then triggers onViewChanged, which binds 15 fields,
 * five click listeners and one checked-change listener before initViews.
 */
package cn.com.garbeNo.open_account;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Overrides the request methods loadJobDict and submitAccount so each one hands a task object to
 * BackgroundExecutor.execute. Overrides the result methods parseDictResponse and goToNextStep so each one posts a
 * runnable to the main looper.
 */
public final class OpenAccountActivity2_ extends OpenAccountInfoActivity implements HasViews, OnViewChangedListener {

    public OpenAccountActivity2_() {
        injector = new OnViewChangedNotifier();
        // The handler is bound to the main looper at construction, so both posted results run on
        // the UI thread whatever thread calls them.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Let the background tasks and UI runnables reach the superclass implementations.
    static void access$000(OpenAccountActivity2_ activity) {
        // Entry 000 runs the superclass loadJobDict; calling the public name would only queue
        // another task.
        activity.super$loadJobDict();
    }

    static void access$100(OpenAccountActivity2_ activity, String s) {
        // Entry 100 hands the response string to the superclass parseDictResponse.
        activity.super$parseDictResponse(s);
    }

    static void access$200(OpenAccountActivity2_ activity) {
        // Entry 200 runs the superclass submitAccount, not the override that queues
        // OpenAccountInfoSubmitTask.
        activity.super$submitAccount();
    }

    static void access$300(OpenAccountActivity2_ activity, String s) {
        // Entry 300 passes s to the superclass goToNextStep.
        activity.super$goToNextStep(s);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        // Each setContentView overload lets the superclass install the content first, then
        // notifies the injector so the views can be bound.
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
        // The Bundle is not used; this registers the activity on injector, which is the notifier
        // current at this point.
        initInjection(bundle);
        super.onCreate(bundle);
        // The previous notifier is restored before the layout is set, while the registration on
        // injector remains.
        OnViewChangedNotifier.replaceNotifier(savedstate);
        // Setting the layout fires injector.notifyViewChanged, which is where the fields and
        // listeners are bound.
        setContentView(R.layout.activity_open_account2);
    }

    @Override
    public void goToNextStep(String s) {
        // Returns at once; the superclass goToNextStep runs later on the main thread with s taken
        // from the runnable.
        mainHandler.post(new OpenAccountInfoNextStepRunnable(this, s));
    }

    @Override
    public void submitAccount() {
        // The submit task receives only the activity, plus an empty id, zero delay and an empty
        // serial.
        BackgroundExecutor.execute(new OpenAccountInfoSubmitTask(this, "", 0, ""));
    }

    @Override
    public void parseDictResponse(String s) {
        // The dictionary response is posted so that the superclass parses it on the main thread.
        mainHandler.post(new OpenAccountInfoParseDictRunnable(this, s));
    }

    @Override
    public void loadJobDict() {
        // loadJobDict queues OpenAccountInfoLoadDictTask with the same empty id, zero delay and
        // empty serial.
        BackgroundExecutor.execute(new OpenAccountInfoLoadDictTask(this, "", 0, ""));
    }

    @Override
    public void onViewChanged(HasViews contenthost) {
        // Binds 15 fields; a field stays null for any id the layout lacks, because only the
        // listener lookups below check for null.
        longTermCheckBox = (CheckBox) contenthost.findViewById(R.id.open_account_step2_long_term_check_box);
        jobSpinner = (Spinner) contenthost.findViewById(R.id.open_account_step2_job_spinner);
        idNoView = (TextView) contenthost.findViewById(R.id.open_account_step2_id_no_view);
        addressInput = (EditText) contenthost.findViewById(R.id.open_account_step2_address_input);
        zipcodeInput = (EditText) contenthost.findViewById(R.id.open_account_step2_zipcode_input);
        customerNameView = (TextView) contenthost.findViewById(R.id.open_account_step2_customer_name_view);
        titleView = (TextView) contenthost.findViewById(R.id.title_text);
        confirmPasswordInput = (EditText) contenthost.findViewById(R.id.open_account_step2_confirm_password_input);
        riskButton = (Button) contenthost.findViewById(R.id.open_account_step2_risk_button);
        backImage = (ImageView) contenthost.findViewById(R.id.logo_image);
        mobileInput = (EditText) contenthost.findViewById(R.id.open_account_step2_mobile_input);
        expiryButton = (Button) contenthost.findViewById(R.id.open_account_step2_expiry_button);
        passwordInput = (EditText) contenthost.findViewById(R.id.login_form_password_input);
        riskView = (TextView) contenthost.findViewById(R.id.open_account_step2_risk_view);
        emailInput = (EditText) contenthost.findViewById(R.id.open_account_step2_email_input);
        // This id gets a click listener but no field here. Views R.id.open_account_step2_submit and R.id.open_account_step2_long_term_label are the
        // same: clickable only.
        View view = contenthost.findViewById(R.id.back_btn);
        // back_btn gets OpenAccountInfoClickListener; each listener below is attached only if its
        // view is found.
        if (view != null)
            view.setOnClickListener(new OpenAccountInfoClickListener(this));
        // The submit view gets OpenAccountInfoButtonListener.
        view = contenthost.findViewById(R.id.open_account_step2_submit);
        if (view != null)
            view.setOnClickListener(new OpenAccountInfoButtonListener(this));
        // The expiry button gets OpenAccountInfoViewListener.
        view = contenthost.findViewById(R.id.open_account_step2_expiry_button);
        if (view != null)
            view.setOnClickListener(new OpenAccountInfoViewListener(this));
        // The long-term label gets OpenAccountInfoSubmitListener.
        view = contenthost.findViewById(R.id.open_account_step2_long_term_label);
        if (view != null)
            view.setOnClickListener(new OpenAccountInfoSubmitListener(this));
        // The risk button gets OpenAccountInfoBackListener.
        view = contenthost.findViewById(R.id.open_account_step2_risk_button);
        if (view != null)
            view.setOnClickListener(new OpenAccountInfoBackListener(this));
        // The long-term check box is found again as a CompoundButton, so a check change goes to
        // OpenAccountInfoCheckListener rather than a click listener.
        CompoundButton button = (CompoundButton) contenthost.findViewById(R.id.open_account_step2_long_term_check_box);
        if (button != null)
            button.setOnCheckedChangeListener(new OpenAccountInfoCheckListener(this));
        // initViews runs only after all fields and listeners are set.
        initViews();
    }

    private void initInjection(Bundle bundle) {
        // Registers on whichever notifier is current; onCreate calls this right after installing
        // injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void super$loadJobDict() {
        // The super$ methods are the only way to reach the superclass bodies, because this class
        // overrides the public names.
        super.loadJobDict();
    }

    private void super$parseDictResponse(String s) {
        super.parseDictResponse(s);
    }

    private void super$submitAccount() {
        super.submitAccount();
    }

    private void super$goToNextStep(String s) {
        super.goToNextStep(s);
    }

    /**
     * Notifier owned by this activity; it is current only during the registration step in
     * onCreate.
     */
    private final OnViewChangedNotifier injector;
    /**
     * Main-looper handler shared by parseDictResponse and goToNextStep.
     */
    private Handler mainHandler;
}
