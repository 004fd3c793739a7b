/*
 * Subclass of ProductDetailActivity that binds its detail views and splits its data calls across
 * threads. onCreate swaps in a private OnViewChangedNotifier around the inherited onCreate,
 * registers this activity with it, restores the old one and then sets the layout, whose
 * notification runs onViewChanged. onViewChanged fills the view fields, attaches a listener to
 * each of eight clickable ids and calls initView. loadMarketData and loadNetValueRate pass their
 * int to BackgroundExecutor tasks, and the two response handlers post their arguments to a
 * main-looper Handler.
 */
package cn.com.garbeNo.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garbeNo.R;

public final class ProductDetailActivityNew_ extends ProductDetailActivity implements HasViews, OnViewChangedListener {

	/**
	 * Receives this activity as a listener only during onCreate, while it is the installed
	 * notifier.
	 */
	private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
	/**
	 * Main-looper handler; the response methods use it so their runnables run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private void bindAnnotations(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void loadMarketData(final int j) {
		// The int is carried into the task beside the empty strings and zero delay, so the
		// background work sees the same value.
		BackgroundExecutor.execute(new StatusTaskOne(this, "", 0, "", j));
	}

	@Override
	public void onViewChanged(HasViews contentHost) {
		// Each lookup yields null when the layout lacks that id, leaving the field null.
		subscribeButton = (Button) contentHost.findViewById(R.id.subscribe_button);
		periodTab1 = (TextView) contentHost.findViewById(R.id.period_button_1m);
		valueView = (TextView) contentHost.findViewById(R.id.product_detail_value);
		chartLayout1 = (LinearLayout) contentHost.findViewById(R.id.product_detail_chart1);
		titleNameView = (TextView) contentHost.findViewById(R.id.product_detail_name);
		periodTab3 = (TextView) contentHost.findViewById(R.id.period_button_12m);
		navTab1 = (TextView) contentHost.findViewById(R.id.nav_button_left);
		changeView = (TextView) contentHost.findViewById(R.id.product_detail_change);
		titleView = (TextView) contentHost.findViewById(R.id.title_text);
		secondaryButton = (Button) contentHost.findViewById(R.id.secondary_button);
		subtitleView = (TextView) contentHost.findViewById(R.id.user_name_text);
		navTab2 = (TextView) contentHost.findViewById(R.id.nav_button_right);
		infoLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
		dateView = (TextView) contentHost.findViewById(R.id.product_detail_date);
		backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
		labelView2 = (TextView) contentHost.findViewById(R.id.product_detail_label2);
		labelView1 = (TextView) contentHost.findViewById(R.id.product_detail_label1);
		logoView = (ImageView) contentHost.findViewById(R.id.logo_image);
		periodTab2 = (TextView) contentHost.findViewById(R.id.period_button_3m);
		chartLayout2 = (LinearLayout) contentHost.findViewById(R.id.product_detail_chart2);
		selectedTabView = (TextView) contentHost.findViewById(R.id.product_detail_selected_tab);
		// Each clickable id gets its own listener class holding this activity; absent views are
		// skipped rather than failing.
		View view = contentHost.findViewById(R.id.secondary_button);
		if (view != null) {
			view.setOnClickListener(new BackClickListener(this));
		}
		view = contentHost.findViewById(R.id.subscribe_button);
		if (view != null) {
			view.setOnClickListener(new FavClickListener(this));
		}
		view = contentHost.findViewById(R.id.back_btn);
		if (view != null) {
			view.setOnClickListener(new ShareClickListener(this));
		}
		view = contentHost.findViewById(R.id.nav_button_left);
		if (view != null) {
			view.setOnClickListener(new HelpClickListener(this));
		}
		view = contentHost.findViewById(R.id.nav_button_right);
		if (view != null) {
			view.setOnClickListener(new TradeClickListener(this));
		}
		view = contentHost.findViewById(R.id.period_button_1m);
		if (view != null) {
			view.setOnClickListener(new ReportClickListener(this));
		}
		view = contentHost.findViewById(R.id.period_button_3m);
		if (view != null) {
			view.setOnClickListener(new ContactClickListener(this));
		}
		view = contentHost.findViewById(R.id.period_button_12m);
		if (view != null) {
			view.setOnClickListener(new CalendarClickListener(this));
		}
		// Called after all fields and listeners are assigned, so initView can use them.
		initView();
	}

	@Override
	public void handleMarketResponse(final String s, final int j) {
		// Both values are handed to the runnable, so the UI thread receives what the caller passed
		// even if this returns first.
		handler.post(new UpdateRunnable(this, s, j));
	}

	@Override
	public void loadNetValueRate(final int j) {
		// Unlike the two response handlers, this goes to BackgroundExecutor rather than to the UI
		// thread.
		BackgroundExecutor.execute(new StatusTaskTwo(this, "", 0, "", j));
	}

	@Override
	public void handleNetValueResponse(final String fundName, final int status) {
		// Same pattern as handleMarketResponse: name and status travel in the runnable to the UI
		// thread.
		handler.post(new LoadRunnable(this, fundName, status));
	}

	@Override
	public void onCreate(final Bundle bundle) {
		// The returned notifier is kept so it can be reinstalled once the inherited onCreate has
		// run.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
		bindAnnotations(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Set after the restore; its notification goes to annotationHelper and binds the views.
		setContentView(R.layout.activity_product_detail);
	}

	@Override
	public void setContentView(final int i) {
		super.setContentView(i);
		// Notifying after the inherited call lets onViewChanged find views of the layout just set.
		annotationHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		annotationHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams layoutparams) {
		super.setContentView(view, layoutparams);
		annotationHelper.notifyViewChanged(this);
	}

	// Bridges to the inherited implementations for the posted and background helpers
	void superLoadMarketData(int j) {
		// Gives the background task access to the inherited body that this class overrides.
		super.loadMarketData(j);
	}

	void superHandleMarketResponse(String s, int j) {
		super.handleMarketResponse(s, j);
	}

	void superLoadNetValueRate(int j) {
		super.loadNetValueRate(j);
	}

	void superHandleNetValueResponse(String fundName, int status) {
		super.handleNetValueResponse(fundName, status);
	}
}
