/*
 * Screen for confirming a gesture password drawn earlier. initView reads the launch extra, the
 * status bar height and the per-user settings. It then calls adjustLayout to attach a
 * GesturePwdDotView in the space under the header, and highlights the dots recorded under
 * FIRST_PWD. Each stored character is read as a digit that indexes the nine dot views in order.
 * When the screen is opened from login, both the back button and the back key are disabled.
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
import cn.com.garbeNo.view.GesturePwdDotView;

import java.util.ArrayList;

public class GesturePwdConfirmActivity extends BaseActivity {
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
	 * initView fills this list with dotView1 to dotView9 in order, so list index 0 is dotView1.
	 */
	protected ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
	protected ImageView dotView1;
	protected ImageView dotView2;
	protected ImageView dotView3;
	protected ImageView dotView4;
	protected ImageView dotView5;
	protected ImageView dotView6;
	protected ImageView dotView7;
	protected ImageView dotView8;
	protected ImageView dotView9;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	protected GesturePwdDotView gestureView;
	public int statusBarHeight;
	protected boolean isSetPwd;
	protected String savedPwd;
	protected AlertMessageDialog logoutDialog;

	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			ActivityNavigator.openMoreLockAndFinish(this);
			break;
		case R.id.login_layout:
			// The confirm action is passed in, and the dialog reference is kept in logoutDialog
			// for it to use.
			logoutDialog = new AlertMessageDialog(this, "是否需要安全退出？",
					new LockPwdStep1LogoutListener(this), null);
			break;
		}
	}

	protected void initView() {
		SharedPreferences prefs3 = getSharedPreferences(UserSession.getIdNumber()
				+ "GUE_PWD", MODE_PRIVATE);
		fromLogin = getIntent().getBooleanExtra("isFromLoginPwd", false);
		if (fromLogin)
			backButton.setVisibility(View.INVISIBLE);
		headerTitle.setText("确定手势密码");
		String name = UserSession.getTitledName();
		accountText.setText(name);
		if (!UserSession.isLoggedIn()) {
			gesturePwdLayout.setVisibility(View.GONE);
		}
		SharedPreferences prefs1 = getSharedPreferences(
				"data", MODE_PRIVATE);
		statusBarHeight = prefs1.getInt("StatusBarHeight", 0);
		isSetPwd = prefs3.getBoolean("IS_SET_GUE_PWD", false);
		// Expected to hold digit characters, one per dot drawn.
		savedPwd = prefs3.getString("FIRST_PWD",
				"NO HAVE PWD");
		adjustLayout();
		dotViews.add(dotView1);
		dotViews.add(dotView2);
		dotViews.add(dotView3);
		dotViews.add(dotView4);
		dotViews.add(dotView5);
		dotViews.add(dotView6);
		dotViews.add(dotView7);
		dotViews.add(dotView8);
		dotViews.add(dotView9);
		// For example, "048" highlights dotView1, dotView5 and dotView9. A digit 9 matches no
		// index, and a repeated digit just sets the same background again.
		char[] ids = savedPwd.toCharArray();
		for (int i = 0; i < ids.length; i++) {
			int index = Integer.parseInt(ids[i] + "");
			// Scans every dot and styles only the one whose position equals the digit.
			for (int j = 0; j < dotViews.size(); j++) {
				if (j == index) {
					dotViews.get(j).setBackgroundResource(
							R.drawable.bg_sure_like_unlook);
				}
			}
		}
	}

	public void adjustLayout() {
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		topLayout.measure(w, h);
		screenWidth = width;
		// Height left for the dots: the display height minus the header and the status bar.
		screenHeight = (height - topLayout.getMeasuredHeight() - statusBarHeight);
		if (screenWidth != 0 && screenHeight != 0) {
			addGestureView();
		}
	}

	/**
	 * Unlike the set-password base screen, no hook runs after this view is attached.
	 */
	protected void addGestureView() {
		gestureView = new GesturePwdDotView(this);
		contentLayout.addView(gestureView);
	}

	@Override
	public void onBackPressed() {
		if (!fromLogin)
			super.onBackPressed();
	}

}
