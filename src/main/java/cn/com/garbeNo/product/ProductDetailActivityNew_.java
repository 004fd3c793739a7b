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
	public void loadDetail(final int j) {
		// j travels with the task, and this returns without waiting for the background work.
		BackgroundExecutor.execute(new StatusTaskOne(this, "", 0, "", j));
	}

	@Override
	public void onViewChanged(HasViews contentHost) {
		favButton = (Button) contentHost.findViewById(2131034472);
		reportText = (TextView) contentHost.findViewById(2131034469);
		valueText = (TextView) contentHost.findViewById(2131034306);
		extraLayout = (LinearLayout) contentHost.findViewById(2131034292);
		headerText = (TextView) contentHost.findViewById(2131034455);
		calendarText = (TextView) contentHost.findViewById(2131034471);
		helpText = (TextView) contentHost.findViewById(2131034461);
		labelText = (TextView) contentHost.findViewById(2131034305);
		titleText = (TextView) contentHost.findViewById(2131034571);
		returnButton = (Button) contentHost.findViewById(2131034473);
		subtitleText = (TextView) contentHost.findViewById(2131034867);
		tradeText = (TextView) contentHost.findViewById(2131034462);
		titleBar = (RelativeLayout) contentHost.findViewById(2131034158);
		noteText = (TextView) contentHost.findViewById(2131034458);
		backButton = (ImageButton) contentHost.findViewById(2131034570);
		descriptionText = (TextView) contentHost.findViewById(2131034457);
		summaryText = (TextView) contentHost.findViewById(2131034456);
		menuIcon = (ImageView) contentHost.findViewById(2131034160);
		contactText = (TextView) contentHost.findViewById(2131034470);
		contentLayout = (LinearLayout) contentHost.findViewById(2131034291);
		statusText = (TextView) contentHost.findViewById(2131034459);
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
	public void showMessage(final String s, final int j) {
		// Posted to the main looper so views can be touched even when this is called from a
		// background task.
		handler.post(new UpdateRunnable(this, s, j));
	}

	@Override
	public void showError(final int j) {
		// Unlike showMessage and showInfo, this goes to BackgroundExecutor rather than to the UI
		// thread.
		BackgroundExecutor.execute(new StatusTaskTwo(this, "", 0, "", j));
	}

	@Override
	public void showInfo(final String fundName, final int status) {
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
	void superLoadDetail(int j) {
		super.loadDetail(j);
	}

	void superShowMessage(String s, int j) {
		super.showMessage(s, j);
	}

	void superShowError(int j) {
		super.showError(j);
	}

	void superShowInfo(String fundName, int status) {
		super.showInfo(fundName, status);
	}
}
