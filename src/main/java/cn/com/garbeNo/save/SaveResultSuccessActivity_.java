/*
 * Binds the successful-save result screen on top of SaveResultSuccessActivityBase. onCreate makes
 * lifecycleHelper the current notifier around super.onCreate, registers this activity with it,
 * restores the earlier notifier and inflates activity_save_result_success. The setContentView
 * overrides then call notifyViewChanged, which runs onViewChanged to fill the view fields, attach
 * four click listeners to the views that exist and call initContent. onKeyDown adds back-key
 * handling on old SDK levels, and no background work or handler appears here.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class SaveResultSuccessActivity_ extends SaveResultSuccessActivityBase implements HasViews, OnViewChangedListener {
    /**
     * Notifier private to this instance; the setContentView overrides call it directly, whatever
     * the global notifier is.
     */
    private final OnViewChangedNotifier lifecycleHelper;

    public SaveResultSuccessActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
    }

    /**
     * Each call builds a new SaveResultSuccessIntentBuilder around the given context.
     */
    public static SaveResultSuccessIntentBuilder intentFor(Context context) {
        return new SaveResultSuccessIntentBuilder(context);
    }

    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Called after every setContentView. Each lookup may be null and only found views get
     * listeners, so a second call rebinds all fields and attaches new listener objects.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.titleText = (TextView) viewHost.findViewById(R.id.save_title);
        this.headerLayout = (RelativeLayout) viewHost.findViewById(R.id.hotlineLayout);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.back_btn);
        this.customerAccountText = (TextView) viewHost.findViewById(R.id.all_user_info_tips_car);
        this.dayText = (TextView) viewHost.findViewById(R.id.fund_hzje_tip);
        this.iconImage = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.statusText = (TextView) viewHost.findViewById(R.id.tishi);
        this.noticeText = (TextView) viewHost.findViewById(R.id.save_xyc_fund_rule);
        this.applyTimeText = (TextView) viewHost.findViewById(R.id.query_time);
        this.workdateText = (TextView) viewHost.findViewById(R.id.expire_time);
        this.tipText = (TextView) viewHost.findViewById(R.id.success_riskinfo);
        // Stored in a field as well as given a listener below.
        this.submitButton = (Button) viewHost.findViewById(R.id.submit_button);
        this.scheduleLayout = (LinearLayout) viewHost.findViewById(R.id.linear_dtqh);
        this.extraLayout = (LinearLayout) viewHost.findViewById(R.id.login_layout);
        this.contentLayout = (LinearLayout) viewHost.findViewById(R.id.odd_fund_info_ll);
        this.deductTypeText = (TextView) viewHost.findViewById(R.id.fund_name);
        // actionText and headerText, below, both look up save_all_data, so the two fields refer to
        // the same TextView.
        this.actionText = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.fundNameText = (TextView) viewHost.findViewById(R.id.save_fund_name);
        this.regularHintLayout = (LinearLayout) viewHost.findViewById(R.id.save_ll);
        this.amountLabel = (TextView) viewHost.findViewById(R.id.fund_key_fund_text);
        this.headerText = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.amountText = (TextView) viewHost.findViewById(R.id.fund_hzje);
        this.contactText = (TextView) viewHost.findViewById(R.id.customer_account);
        this.scheduleDateText = (TextView) viewHost.findViewById(R.id.save_result_schedule_date);
        // Four views get listeners here: submit, back, the header layout and extraLayout; each
        // listener holds this activity.
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new SaveResultSuccessClickListener(this));
        }

        if (this.backButton != null) {
            this.backButton.setOnClickListener(new SaveResultSuccessClickListener2(this));
        }

        if (this.headerLayout != null) {
            this.headerLayout.setOnClickListener(new SaveResultSuccessClickListener3(this));
        }

        if (this.extraLayout != null) {
            this.extraLayout.setOnClickListener(new SaveResultSuccessClickListener4(this));
        }

        // Runs after all lookups and listeners, so initContent can read every field.
        this.initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is returned so it can be restored after super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before inflating; setContentView still notifies lifecycleHelper directly, so
        // binding is unaffected.
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_save_result_success);
    }

    /**
     * Returns the result of super.onKeyDown, so the superclass still decides whether the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated keyCode 4 (KeyEvent.KEYCODE_BACK) press calls onBackPressed,
        // and only while SdkVersionHelper.getSdkInt() is below 5. The event always reaches super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Notifies only after the content is set, so onViewChanged searches the new hierarchy.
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
