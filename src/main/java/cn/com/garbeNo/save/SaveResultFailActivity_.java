package cn.com.garbeNo.save;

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

/**
 * Subclass that binds views for the failure screen and routes the back key to onBackPressed under
 * the condition below.
 */
public final class SaveResultFailActivity_ extends SaveResultFailActivityBase implements a.a.a.a.a_2, a.a.a.a.b {
    private final a.a.a.a.c lifecycleHelper;

    public SaveResultFailActivity_() {
        this.lifecycleHelper = new a.a.a.a.c();
    }

    public static SaveResultFailIntentBuilder intentFor(Context context) {
        return new SaveResultFailIntentBuilder(context);
    }

    private void registerHelper(Bundle savedInstanceState) {
        a.a.a.a.c.a((a.a.a.a.b) this);
    }

    /**
     * Lookups may return null; listeners are attached only to found views, and initContent() runs
     * after all fields are set.
     */
    @Override
    public void a(a.a.a.a.a_2 viewHost) {
        this.nameView = (TextView) viewHost.findViewById(R.id.save_title);
        this.messageView = (TextView) viewHost.findViewById(R.id.success_riskinfo);
        this.bottomLayout = (LinearLayout) viewHost.findViewById(R.id.login_ten_times_ll);
        this.amountView = (TextView) viewHost.findViewById(R.id.customer_account);
        this.logoImage = (ImageView) viewHost.findViewById(R.id.bank_logo);
        this.backButton = (ImageButton) viewHost.findViewById(R.id.save_back_btn);
        this.headerTitle = (TextView) viewHost.findViewById(R.id.save_all_data);
        this.backLayout = (RelativeLayout) viewHost.findViewById(R.id.save_contact_ll);
        this.tipView = (TextView) viewHost.findViewById(R.id.tishi);
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new SaveResultFailClickListener(this));
        }

        if (this.backLayout != null) {
            this.backLayout.setOnClickListener(new SaveResultFailClickListener2(this));
        }

        View submitButton = viewHost.findViewById(R.id.r_next);
        if (submitButton != null) {
            submitButton.setOnClickListener(new SaveResultFailClickListener3(this));
        }

        if (this.bottomLayout != null) {
            this.bottomLayout.setOnClickListener(new SaveResultFailClickListener4(this));
        }

        this.initContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is restored after super.onCreate, so the swap covers only
        // registration and the superclass onCreate.
        a.a.a.a.c previousHelper = a.a.a.a.c.a(this.lifecycleHelper);
        this.registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        a.a.a.a.c.a(previousHelper);
        this.setContentView(R.layout.save_result_fail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated press of keyCode 4 (KeyEvent.KEYCODE_BACK) calls
        // onBackPressed, and only while a.a.a.c.a() is below 5. super.onKeyDown still receives
        // every event.
        if (a.a.a.c.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResId) {
        // All overloads end with the same lifecycleHelper call; keep them in step.
        super.setContentView(layoutResId);
        this.lifecycleHelper.a((a.a.a.a.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHelper.a((a.a.a.a.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHelper.a((a.a.a.a.a_2) this);
    }
}
