/*
 * Base screen for drawing a new gesture password. initView reads the launch extra and the stored
 * settings, then calls adjustLayout. adjustLayout measures the space left under the header and,
 * when that space is non-zero, adds a SetGestureView and calls the onLayoutReady hook. The bound
 * view fields must be set before initView runs. The status bar height it reads is the one
 * GuePwdLoginActivity saves before opening this flow. When the screen is opened from login, the
 * back button is hidden and the back key is ignored, so the user must finish.
 */
package cn.com.garbeNo.more;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.SetGestureView;

public class GesturePwdBaseActivity extends BaseActivity {
	protected boolean fromLogin = false;
	protected ImageButton backButton;
	protected TextView headerTitle;
	protected TextView accountText;
	protected ImageView avatarView;
	protected RelativeLayout gesturePwdLayout;
	protected LinearLayout topLayout;
	protected LinearLayout contentLayout;
	protected TextView titleText;
	/**
	 * Static, so the last measured drawing area is shared by every instance.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	protected SetGestureView gestureView;
	public int statusBarHeight;
	protected SharedPreferences prefs3;
	protected boolean isSetPwd;
	protected AlertMessageDialog logoutDialog;

	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
		  ActivityNavigator.openMoreLockAndFinish(this);
			break;
		case R.id.login_layout:
			// BaseLogoutListener reads this field when clicked, so it must hold the dialog that
			// listener closes.
			logoutDialog = new AlertMessageDialog(this, "是否需要安全退出？",
					new BaseLogoutListener(this), null);
			break;
		}
	}

	protected void initView() {
		fromLogin = getIntent().getBooleanExtra("isFromLoginPwd", false);
		if (fromLogin)
			backButton.setVisibility(View.INVISIBLE);
		headerTitle.setText("设置手势密码");
		String name = UserSession.getTitledName();
		accountText.setText(name);
		if (!UserSession.isLoggedIn()) {
			gesturePwdLayout.setVisibility(View.GONE);
		}
		SharedPreferences prefs1 = getSharedPreferences(
				"data", MODE_PRIVATE);
		// Defaults to 0 when nothing was saved, which leaves the full height below the header.
		statusBarHeight = prefs1.getInt("StatusBarHeight", 0);
		prefs3 = getSharedPreferences(UserSession.getIdNumber()
				+ "GUE_PWD", MODE_PRIVATE);
		isSetPwd = prefs3.getBoolean("IS_SET_GUE_PWD", false);
		adjustLayout();
	}

	public void adjustLayout() {
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// UNSPECIFIED specs let the header report its natural height before any layout pass.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		topLayout.measure(w, h);
		screenWidth = width;
		// For example, a 1920-pixel display, a 200-pixel header and a 60-pixel status bar give
		// 1660.
		screenHeight = (height - topLayout.getMeasuredHeight() - statusBarHeight);
		if (screenWidth != 0 && screenHeight != 0) {
			addGestureView();
		}
	}

	protected void addGestureView() {
		gestureView = new SetGestureView(this, fromLogin);
		contentLayout.addView(gestureView);
		onLayoutReady();
	}

	/**
	 * Empty hook that runs after the gesture view is attached; subclasses override it.
	 */
	public void onLayoutReady() {

	}

	@Override
	public void onBackPressed() {
		if (!fromLogin)
			super.onBackPressed();
	}
}
