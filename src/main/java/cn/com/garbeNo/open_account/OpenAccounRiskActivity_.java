/*
 * Runs the risk questionnaire's two requests off the UI thread and brings their results back onto
 * it. loadQuestions queues RiskFirstTask and submitAnswers queues RiskSecondTask.
 * onQuestionsLoaded and onSubmitResponse post runnables through a Handler bound to the main
 * looper. The static access$ methods reach the superclass bodies through the private super$
 * methods. onCreate registers this activity with its notifier and then sets the layout; every
 * setContentView call triggers onViewChanged, which binds fields and click listeners and finally
 * calls initViews.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

/**
 * Overrides the request methods so each one hands a task object to BackgroundExecutor.execute. Overrides the
 * result methods so each one posts a runnable to the main looper.
 */
public final class OpenAccounRiskActivity_ extends RiskAssessmentActivity implements HasViews, OnViewChangedListener {

    /**
     * The handler is built on the main looper whatever thread constructs the activity, so
     * everything posted through mainHandler runs on the UI thread.
     */
    public OpenAccounRiskActivity_() {
        injector = new OnViewChangedNotifier();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Let the background tasks and UI runnables reach the superclass implementations.
    static void access$000(OpenAccounRiskActivity_ activity) {
        // Entry 000 runs the superclass loadQuestions directly; going through the overridden
        // public method would only queue another task.
        activity.super$loadQuestions();
    }

    /**
     * Entry 100 goes to the superclass onSubmitResponse; the override below would only post again.
     */
    static void access$100(OpenAccounRiskActivity_ activity, String s) {
        activity.super$onSubmitResponse(s);
    }

    /**
     * Entry 200 goes to the superclass onQuestionsLoaded, with s passed through unchanged.
     */
    static void access$200(OpenAccounRiskActivity_ activity, String s) {
        activity.super$onQuestionsLoaded(s);
    }

    /**
     * Entry 300 runs the superclass submitAnswers with the answers string s.
     */
    static void access$300(OpenAccounRiskActivity_ activity, String s) {
        activity.super$submitAnswers(s);
    }

    /**
     * Each of the three setContentView overloads lets the superclass install the views first and
     * then notifies the injector, so onViewChanged finds the new layout.
     */
    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onQuestionsLoaded(String s) {
        // Returns at once; the superclass body runs later on the main thread, with s carried
        // inside the runnable.
        mainHandler.post(new RiskUpdateSecondRunnable(this, s));
    }

    @Override
    public void loadQuestions() {
        // The task gets an empty id, zero delay and an empty serial; only the activity is passed
        // in.
        BackgroundExecutor.execute(new RiskFirstTask(this, "", 0, ""));
    }

    @Override
    public void submitAnswers(String s) {
        // The answers string s is carried by RiskSecondTask in addition to the activity.
        BackgroundExecutor.execute(new RiskSecondTask(this, "", 0, "", s));
    }

    @Override
    public void onSubmitResponse(String s) {
        // Posts instead of running, so the superclass handling of the submit response always runs
        // on the main looper.
        mainHandler.post(new RiskUpdateFirstRunnable(this, s));
    }

    @Override
    public void onViewChanged(HasViews contenthost) {
        // A field stays null for any id the layout lacks; only the listener bindings below check
        // for null.
        submitText = (TextView) contenthost.findViewById(R.id.user_name_text);
        headerLayout = (RelativeLayout) contenthost.findViewById(R.id.login_layout);
        questionContainer = (LinearLayout) contenthost.findViewById(R.id.risk_question_container);
        backButton = (ImageButton) contenthost.findViewById(R.id.back_btn);
        titleBar = (ImageView) contenthost.findViewById(R.id.logo_image);
        titleText = (TextView) contenthost.findViewById(R.id.title_text);
        // back_btn and login_layout are looked up again as plain Views, and a missing view simply
        // gets no listener.
        View view = contenthost.findViewById(R.id.back_btn);
        if (view != null)
            view.setOnClickListener(new RiskActivityFirstClickListener(this));
        view = contenthost.findViewById(R.id.login_layout);
        if (view != null)
            view.setOnClickListener(new RiskActivitySecondClickListener(this));
        // initViews runs only after every field and listener above has been set.
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value returned here is handed back to OnViewChangedNotifier.a right after super.onCreate. This
        // brackets initInjection and the superclass setup, and setContentView runs after both.
        OnViewChangedNotifier savedstate = OnViewChangedNotifier.replaceNotifier(injector);
        // Registration goes to the notifier that was just installed, which is injector, so its
        // notifyViewChanged reaches onViewChanged.
        initInjection(bundle);
        super.onCreate(bundle);
        // The previous notifier is put back before the layout is set; the listener stays
        // registered on injector.
        OnViewChangedNotifier.replaceNotifier(savedstate);
        // Setting the layout here calls injector.notifyViewChanged, which is where the fields get
        // bound.
        setContentView(R.layout.activity_personal_center_risk_evaluating);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // On SDK levels below 5, key code 4 (back) without repeat calls onBackPressed here; the
        // event is still passed on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    private void initInjection(Bundle bundle) {
        // The Bundle is not used; this call is the whole of the injection setup.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void super$loadQuestions() {
        // The super$ methods are the only way to reach the superclass bodies, because this class
        // overrides the public names.
        super.loadQuestions();
    }

    private void super$onSubmitResponse(String s) {
        super.onSubmitResponse(s);
    }

    private void super$onQuestionsLoaded(String s) {
        super.onQuestionsLoaded(s);
    }

    private void super$submitAnswers(String s) {
        super.submitAnswers(s);
    }

    /**
     * Notifier owned by this activity; it is current only during the registration step in
     * onCreate.
     */
    private final OnViewChangedNotifier injector;
    /**
     * Main-looper handler used by every result override in this class.
     */
    private Handler mainHandler;
}
