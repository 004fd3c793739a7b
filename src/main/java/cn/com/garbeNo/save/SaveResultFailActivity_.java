/*
 * Binds the failed-save result screen on top of SaveResultFailActivityBase. onCreate makes
 * lifecycleHelper the current notifier for the span of super.onCreate, registers this activity
 * with it, restores the earlier notifier and inflates activity_save_result_fail. Every
 * setContentView overload then calls notifyViewChanged, whose callback onViewChanged fills the
 * view fields, attaches four click listeners to the views it found and calls initContent.
 * onKeyDown adds back-key handling for old SDK levels, and no handler or background executor is
 * used here.
 */
package cn.com.garbeNo.save;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.SdkVersionHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class SaveResultFailActivity_ extends SaveResultFailActivityBase implements HasViews, OnViewChangedListener {
    /**
     * Notifier private to this instance; setContentView keeps calling it after onCreate has
     * restored the global one.
     */
    private final OnViewChangedNotifier lifecycleHelper;

    public SaveResultFailActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
    }

    /**
     * Each call builds a new SaveResultFailIntentBuilder around the given context.
     */
    public static SaveResultFailIntentBuilder intentFor(Context context) {
        return new SaveResultFailIntentBuilder(context);
    }

    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every lookup may return null when the layout lacks the id, and listeners are attached only
     * to views that were found.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.titleText = (TextView) viewHost.findViewById(R.id.save_title);
        this.messageText = (TextView) viewHost.findViewById(R.id.success_riskinfo);
        this.contentLayout = (LinearLayout) viewHost.findViewById(R.id.login_layout);
        this.phoneText = (TextView) viewHost.findViewById(R.id.customer_account);
        this.statusImage = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.back_btn);
        this.headerText = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.headerLayout = (RelativeLayout) viewHost.findViewById(R.id.hotlineLayout);
        this.statusText = (TextView) viewHost.findViewById(R.id.tishi);
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new SaveResultFailClickListener(this));
        }

        if (this.headerLayout != null) {
            this.headerLayout.setOnClickListener(new SaveResultFailClickListener2(this));
        }

        // Looked up only so it can take a listener; it is not kept in a field.
        View submitButton = viewHost.findViewById(R.id.submit_button);
        if (submitButton != null) {
            submitButton.setOnClickListener(new SaveResultFailClickListener3(this));
        }

        if (this.contentLayout != null) {
            this.contentLayout.setOnClickListener(new SaveResultFailClickListener4(this));
        }

        // Last step, so initContent sees every field assigned.
        this.initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier displaced above before inflating; binding still happens because
        // setContentView notifies lifecycleHelper directly.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_save_result_fail);
    }

    /**
     * The result is that of super.onKeyDown, so the superclass still decides whether the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated press of keyCode 4 (KeyEvent.KEYCODE_BACK) calls
        // onBackPressed, and only while SdkVersionHelper.getSdkInt() is below 5. super.onKeyDown still receives
        // every event.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Notifying after super.setContentView lets onViewChanged find views in the new content;
     * calling it again rebinds everything.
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
}
