/*
 * Binds the personal-center screen's views and click handlers each time content is set. onCreate
 * installs this activity's notifier, registers the activity with it, runs the superclass onCreate,
 * restores the previous notifier and then inflates the layout; every setContentView overload then
 * notifies, which runs onViewChanged. onViewChanged fills the view fields, attaches one listener
 * per clickable view and finally calls initTitle.
 */
package cn.com.garbeNo.personalcenter;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.garbeNo.R;

public final class PersonalCenterActivity_ extends PersonalCenterBaseActivity implements HasViews, OnViewChangedListener {
	/**
	 * Receives this activity's registration; it is the installed notifier only between the two
	 * replaceNotifier calls in onCreate.
	 */
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	/**
	 * Registers with whichever notifier is installed at call time, so it must run after
	 * viewInjector is swapped in; the bundle is not read.
	 */
	private void injectFromBundle(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews contentHost) {
		// All fields are assigned first. The listeners follow, and initTitle runs last,
		// after both.
		this.headerLayout = (RelativeLayout) contentHost.findViewById(R.id.login_layout);
		this.titleText = (TextView) contentHost.findViewById(R.id.title_text);
		this.menuLayout = (LinearLayout) contentHost.findViewById(R.id.hotlineLayout);
		this.loginIcon = (ImageView) contentHost.findViewById(R.id.logo_image);
		this.menuRowTwo = (RelativeLayout) contentHost.findViewById(R.id.personal_center_menu_row_two);
		this.menuRowFour = (RelativeLayout) contentHost.findViewById(R.id.personal_center_menu_row_four);
		this.loginText = (TextView) contentHost.findViewById(R.id.user_name_text);
		this.menuRowThree = (RelativeLayout) contentHost.findViewById(R.id.personal_center_menu_row_three);
		this.menuRowFive = (RelativeLayout) contentHost.findViewById(R.id.personal_center_menu_row_five);
		this.backButton = (ImageButton) contentHost.findViewById(R.id.back_btn);
		this.menuRowOne = (RelativeLayout) contentHost.findViewById(R.id.personal_center_menu_row_one);
		this.accountText = (TextView) contentHost.findViewById(R.id.service_phone);

		// A view missing from the layout skips its listener and leaves its field null. Each pass
		// creates new listener instances, and setOnClickListener replaces rather than adds.
		View view2131034365 = contentHost.findViewById(R.id.personal_center_menu_row_one);
		if (view2131034365 != null) {
			view2131034365.setOnClickListener(new PersonalCenterClickListener(
					this));
		}
		View view2131034366 = contentHost.findViewById(R.id.personal_center_menu_row_two);
		if (view2131034366 != null) {
			view2131034366.setOnClickListener(new PersonalCenterClickListener2(
					this));
		}
		View view2131034367 = contentHost.findViewById(R.id.personal_center_menu_row_three);
		if (view2131034367 != null) {
			view2131034367.setOnClickListener(new PersonalCenterMenuClickListener(
					this));
		}
		View view2131034570 = contentHost.findViewById(R.id.back_btn);
		if (view2131034570 != null) {
			view2131034570
					.setOnClickListener(new PersonalCenterAccountClickListener(
							this));
		}
		View view2131034368 = contentHost.findViewById(R.id.personal_center_menu_row_four);
		if (view2131034368 != null) {
			view2131034368
					.setOnClickListener(new PersonalCenterSecurityClickListener(
							this));
		}
		View view2131034158 = contentHost.findViewById(R.id.login_layout);
		if (view2131034158 != null) {
			view2131034158
					.setOnClickListener(new PersonalCenterLogoutClickListener(
							this));
		}
		View view2131034369 = contentHost.findViewById(R.id.personal_center_menu_row_five);
		if (view2131034369 != null) {
			view2131034369
					.setOnClickListener(new PersonalCenterAboutClickListener(
							this));
		}
		View view2131034127 = contentHost.findViewById(R.id.hotlineLayout);
		if (view2131034127 != null) {
			view2131034127
					.setOnClickListener(new PersonalCenterHelpClickListener(
							this));
		}
		initTitle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in viewInjector first makes the static registration in injectFromBundle attach
		// to it; the previous notifier is kept to be put back.
		OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		injectFromBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restored once super.onCreate returns; the registration made above stays with
		// viewInjector.
		OnViewChangedNotifier.replaceNotifier(oldInjector);
		// Views are bound here, after super.onCreate, because this call is what triggers
		// onViewChanged and initTitle.
		setContentView(R.layout.activity_personal_center);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Superclass first so onViewChanged finds views in the newly set content; the other two
		// overloads keep the same order.
		super.setContentView(layoutResID);
		this.viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewInjector.notifyViewChanged(this);
	}
}
