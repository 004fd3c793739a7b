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

/**
 * Subclass that binds views for the success screen and handles the back key as in the failure
 * screen.
 */
public final class SaveResultSuccessActivity_ extends SaveResultSuccessActivityBase implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier lifecycleHelper;

    public SaveResultSuccessActivity_() {
        this.lifecycleHelper = new OnViewChangedNotifier();
    }

    public static SaveResultSuccessIntentBuilder intentFor(Context context) {
        return new SaveResultSuccessIntentBuilder(context);
    }

    private void registerHelper(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Lookups may return null; listeners are attached only to found views, and initContent() runs
     * last, after every field is set.
     */
    @Override
    public void onViewChanged(HasViews viewHost) {
        this.nameView = (TextView) viewHost.findViewById(R.id.save_title);
        this.backLayout = (RelativeLayout) viewHost.findViewById(R.id.save_contact_ll);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.save_back_btn);
        this.firstLabelView = (TextView) viewHost.findViewById(R.id.all_user_info_tips_car);
        this.dateView = (TextView) viewHost.findViewById(R.id.fund_hzje_tip);
        this.logoImage = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.tipView = (TextView) viewHost.findViewById(R.id.tishi);
        this.subtitleView = (TextView) viewHost.findViewById(R.id.save_xyc_fund_rule);
        this.timeView = (TextView) viewHost.findViewById(R.id.query_time);
        this.statusView = (TextView) viewHost.findViewById(R.id.expire_time);
        this.messageView = (TextView) viewHost.findViewById(R.id.success_riskinfo);
        this.doneButton = (Button) viewHost.findViewById(R.id.odd_toatl_btn);
        this.summaryLayout = (LinearLayout) viewHost.findViewById(R.id.linear_dtqh);
        this.bottomLayout = (LinearLayout) viewHost.findViewById(R.id.login_ten_times_ll);
        this.firstRowLayout = (LinearLayout) viewHost.findViewById(R.id.odd_fund_info_ll);
        this.firstValueView = (TextView) viewHost.findViewById(R.id.fund_name);
        // headerTextView and headerTitle both look up save_all_data, so they refer to the same
        // view and writes to either show in one place.
        this.headerTextView = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.titleView = (TextView) viewHost.findViewById(R.id.save_fund_name);
        this.secondRowLayout = (LinearLayout) viewHost.findViewById(R.id.save_ll);
        this.labelView = (TextView) viewHost.findViewById(R.id.fund_key_fund_text);
        this.headerTitle = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.thirdValueView = (TextView) viewHost.findViewById(R.id.fund_hzje);
        this.amountView = (TextView) viewHost.findViewById(R.id.customer_account);
        this.fourthValueView = (TextView) viewHost.findViewById(2131034527);
        if (this.doneButton != null) {
            this.doneButton.setOnClickListener(new SaveResultSuccessClickListener(this));
        }

        if (this.backButton != null) {
            this.backButton.setOnClickListener(new SaveResultSuccessClickListener2(this));
        }

        if (this.backLayout != null) {
            this.backLayout.setOnClickListener(new SaveResultSuccessClickListener3(this));
        }

        if (this.bottomLayout != null) {
            this.bottomLayout.setOnClickListener(new SaveResultSuccessClickListener4(this));
        }

        this.initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is restored after super.onCreate, so the swap covers only
        // registration and the superclass onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.save_result_success);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated keyCode 4 (KeyEvent.KEYCODE_BACK) press calls onBackPressed,
        // and only while SdkVersionHelper.getSdkInt() is below 5. The event always reaches super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each overload ends with the same lifecycleHelper call, so content set any way gets the
        // same follow-up.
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
