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

/**
 * Same pattern as ProductActivityNew_: fields and listeners are bound after every setContentView,
 * and overridden calls go to the main looper or to BackgroundExecutor.
 */
public final class ProductDetailActivityNew_ extends ProductDetailActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
	private Handler handler = new Handler(Looper.getMainLooper());

	private void bindAnnotations(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void loadMarketData(final int j) {
		// j travels with the task, and this returns without waiting for the background work.
		BackgroundExecutor.execute(new StatusTaskOne(this, "", 0, "", j));
	}

	@Override
	public void onViewChanged(HasViews contentHost) {
		subscribeButton = (Button) contentHost.findViewById(2131034472);
		periodTab1 = (TextView) contentHost.findViewById(2131034469);
		valueView = (TextView) contentHost.findViewById(2131034306);
		chartLayout1 = (LinearLayout) contentHost.findViewById(2131034292);
		titleNameView = (TextView) contentHost.findViewById(2131034455);
		periodTab3 = (TextView) contentHost.findViewById(2131034471);
		navTab1 = (TextView) contentHost.findViewById(2131034461);
		changeView = (TextView) contentHost.findViewById(2131034305);
		titleView = (TextView) contentHost.findViewById(2131034571);
		secondaryButton = (Button) contentHost.findViewById(2131034473);
		subtitleView = (TextView) contentHost.findViewById(2131034867);
		navTab2 = (TextView) contentHost.findViewById(2131034462);
		infoLayout = (RelativeLayout) contentHost.findViewById(2131034158);
		dateView = (TextView) contentHost.findViewById(2131034458);
		backButton = (ImageButton) contentHost.findViewById(2131034570);
		labelView2 = (TextView) contentHost.findViewById(2131034457);
		labelView1 = (TextView) contentHost.findViewById(2131034456);
		logoView = (ImageView) contentHost.findViewById(2131034160);
		periodTab2 = (TextView) contentHost.findViewById(2131034470);
		chartLayout2 = (LinearLayout) contentHost.findViewById(2131034291);
		selectedTabView = (TextView) contentHost.findViewById(2131034459);
		// A listener is set only when its view exists in the layout. A missing id leaves the field
		// null and skips that listener.
		View view = contentHost.findViewById(2131034473);
		if (view != null) {
			view.setOnClickListener(new BackClickListener(this));
		}
		view = contentHost.findViewById(2131034472);
		if (view != null) {
			view.setOnClickListener(new FavClickListener(this));
		}
		view = contentHost.findViewById(2131034570);
		if (view != null) {
			view.setOnClickListener(new ShareClickListener(this));
		}
		view = contentHost.findViewById(2131034461);
		if (view != null) {
			view.setOnClickListener(new HelpClickListener(this));
		}
		view = contentHost.findViewById(2131034462);
		if (view != null) {
			view.setOnClickListener(new TradeClickListener(this));
		}
		view = contentHost.findViewById(2131034469);
		if (view != null) {
			view.setOnClickListener(new ReportClickListener(this));
		}
		view = contentHost.findViewById(2131034470);
		if (view != null) {
			view.setOnClickListener(new ContactClickListener(this));
		}
		view = contentHost.findViewById(2131034471);
		if (view != null) {
			view.setOnClickListener(new CalendarClickListener(this));
		}
		// initView runs only after every field and listener above is assigned.
		initView();
	}

	@Override
	public void handleMarketResponse(final String s, final int j) {
		// Posted to the main looper so views can be touched even when this is called from a
		// background task.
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
		handler.post(new LoadRunnable(this, fundName, status));
	}

	@Override
	public void onCreate(final Bundle bundle) {
		// The swap makes the listener registered in bindAnnotations attach to this instance's
		// notifier. The previous notifier returns once super.onCreate has run.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
		bindAnnotations(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This happens after the previous notifier is back. The override then fires onViewChanged
		// to bind the fields and listeners.
		setContentView(2130903077);
	}

	@Override
	public void setContentView(final int i) {
		super.setContentView(i);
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
