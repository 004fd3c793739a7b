/*
 * Subclass of ProductActivity that binds its views and routes some of its calls to other threads.
 * onCreate installs a private OnViewChangedNotifier, registers this activity with it, runs the
 * inherited onCreate and restores the previous notifier before setting the layout. Every
 * setContentView overload then fires onViewChanged, which looks up the views, attaches click
 * listeners and calls initView. loadFundList, loadYearlyIncome and filterFunds are posted to a
 * main-looper Handler, while fetchFundList and fetchYearlyIncome go to BackgroundExecutor.
 */
package cn.com.garbeNo.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class ProductActivityNew_ extends ProductActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; listeners reach it only while onCreate has it installed as the
     * current notifier.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the posting methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void bindAnnotations(Bundle bundle) {
        // Static registration goes to whichever notifier is currently installed, which onCreate
        // has just set to annotationHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews contentHost) {
        // findViewById returns null for an id missing from the layout, so any of these fields can
        // be null.
        titleText = (TextView) contentHost.findViewById(R.id.title_text);
        searchInput = (EditText) contentHost.findViewById(R.id.product_list_search_input);
        titleBar = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
        footerLayout = (LinearLayout) contentHost.findViewById(R.id.product_list_footer);
        tabContainer = (LinearLayout) contentHost.findViewById(R.id.product_list_tab_container);
        searchPanel = (LinearLayout) contentHost.findViewById(R.id.product_list_search_panel);
        titleButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
        searchIcon = (ImageView) contentHost.findViewById(R.id.product_list_search_icon);
        bottomBar = (LinearLayout) contentHost.findViewById(R.id.fund_search_icon);
        menuIcon = (ImageView) contentHost.findViewById(R.id.logo_image);
        searchContainer = (RelativeLayout) contentHost.findViewById(R.id.product_list_search_container);
        subtitleText = (TextView) contentHost.findViewById(R.id.user_name_text);
        clearIcon = (ImageView) contentHost.findViewById(R.id.product_list_clear_icon);
        tabScrollView = (HorizontalScrollView) contentHost.findViewById(R.id.product_list_tab_scroll);
        // back_btn is looked up again here; a listener is attached only when the view exists, so a
        // missing id is skipped.
        View view = contentHost.findViewById(R.id.back_btn);
        if (view != null) {
            view.setOnClickListener(new OuterActionClickListener(this));
        }
        view = contentHost.findViewById(R.id.fund_search_icon);
        if (view != null) {
            view.setOnClickListener(new InnerActionClickListener(this));
        }
        view = contentHost.findViewById(R.id.login_layout);
        if (view != null) {
            view.setOnClickListener(new SecondaryActionClickListener(this));
        }
        // Runs last, so initView can rely on every field and listener above being set.
        initView();
    }

    @Override
    public void loadFundList(final String value, final boolean flag) {
        // Returns at once; the work runs later on the main thread, in the order the posts were
        // made.
        handler.post(new DelayedUpdateRunnable(this, value, flag));
    }

    @Override
    public void loadYearlyIncome(final String text) {
        handler.post(new DelayedNotifyRunnable(this, text));
    }

    @Override
    public void filterFunds(final String keyword) {
        handler.post(new DelayedTextRunnable(this, keyword));
    }

    @Override
    public void fetchFundList() {
        // The zero argument is the task's delay, so it starts as soon as the executor allows.
        BackgroundExecutor.execute(new ActivityLoadThread(this, "", 0, ""));
    }

    @Override
    public void fetchYearlyIncome() {
        BackgroundExecutor.execute(new ActivityRefreshThread(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: registration must land on annotationHelper, and the old notifier is
        // restored afterwards so other code keeps its own.
        OnViewChangedNotifier obj = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(obj);
        // Called after the restore; the override below notifies annotationHelper, which triggers
        // onViewChanged.
        setContentView(R.layout.activity_product);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK 5 the back key (code 4) is turned into onBackPressed here, only on its first
        // press and not on auto-repeat.
        if (SdkVersionHelper.getSdkInt() < 5) {
        	if (i == 4 && keyevent.getRepeatCount() == 0) {
        		this.onBackPressed();
        	}
        }
        // Reached in every case, so the inherited handler also sees the key, including the back
        // key.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Notified after inflation so that findViewById in onViewChanged finds the new views; the
        // other two overloads do the same.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    // Bridges to the inherited implementations for the posted and background helpers
    void superFetchFundList() {
        super.fetchFundList();
    }

    void superFilterFunds(String keyword) {
        super.filterFunds(keyword);
    }

    void superLoadFundList(String value, boolean flag) {
        super.loadFundList(value, flag);
    }

    void superFetchYearlyIncome() {
        super.fetchYearlyIncome();
    }

    void superLoadYearlyIncome(String text) {
        super.loadYearlyIncome(text);
    }
}
