/*
 * Touch handler for the bottom tabs: on ACTION_DOWN it dims the home tab and highlights a tab, and
 * on ACTION_UP it restores that tab and opens its screen. Only the home, mine, app and more layout
 * ids are handled; other ids and other actions change nothing. It always returns true, so the
 * touch is consumed and no click listener on the same view fires.
 */
package cn.com.garbeNo.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.garbeNo.R;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

class TabTouchListener implements View.OnTouchListener {

	/**
	 * Package-visible so InstallCancelListener and InstallConfirmListener can reach installDialog
	 * and downloadApk.
	 */
	final HomeBaseActivity activity;

	TabTouchListener(HomeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (v.getId()) {
			// The home-layout id restyles mineTab and on release opens the personal center, with a
			// login step first for logged-out users.
			case R.id.tabLayoutHome:
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				// On press the home tab goes gray with icon_5 while mineTab turns white with
				// icon_13.
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);

				activity.mineTab
						.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.icon_13, 0, 0);
				activity.mineTab.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				// On release the home tab is set white with icon_11 and then back to gray with
				// icon_5, so it ends gray; mineTab returns to gray with icon_7.
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_11, 0, 0);

				activity.mineTab
						.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.icon_7, 0, 0);
				activity.mineTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);
				if (!UserSession.isLoggedIn())
					ActivityNavigator
							.openLoginFromPersonalCenter(activity.activity);
				else
					ActivityNavigator.openPersonalCenter(this.activity);
			}
			break;

		// This id restyles tradeTab (icon_12 on press, icon_6 on release) and opens the product
		// list with no login check.
		case R.id.tabLayoutMine:
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);

				activity.tradeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_12, 0, 0);
				activity.tradeTab.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_11, 0, 0);

				activity.tradeTab
						.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.icon_6, 0, 0);
				activity.tradeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);

				ActivityNavigator.openProductList(this.activity);

			}
			break;

		// App tab: press and release restyle appTab with icon_14 and icon_8, and release tries to
		// start another installed app.
		case R.id.tabLayoutApp:
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);

				activity.appTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_14, 0, 0);
				activity.appTab.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				// Unlike the home, mine and more branches, release here leaves the home tab white
				// with icon_11.
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_11, 0, 0);

				activity.appTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_8, 0, 0);
				activity.appTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));

				// setClassName names the target app and activity explicitly; when that app is not
				// installed, startActivity throws ActivityNotFoundException, which lands in the
				// catch below.
				try {
					Intent intent = new Intent();
				        // NEW_TASK starts the other app in a task of its own.
				        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				        intent.setClassName("cn.com.phfund",
				                "cn.com.phfund.SplashActivity_");
				        activity.startActivity(intent);
				} catch (Exception e1) {
					Toast.makeText(activity.getApplicationContext(),
							"可以在这里提示用户没有找到应用程序，或者是做其他的操作！", Toast.LENGTH_LONG).show();
					// Kept on the activity so InstallCancelListener can close it and
					// InstallConfirmListener can start the APK download.
					activity.installDialog = new AlertMessageDialog(
							activity, "尚未安装软件，是否下载安装", "温馨提示", "取消", "下载",
							new InstallCancelListener(this),
							new InstallConfirmListener(this));
				}

			}

			break;
			
		case R.id.tabLayoutMore:
			// More tab: moreTab uses icon_15 on press and icon_9 on release, and the home tab ends
			// gray before the More screen opens with no login check.
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);

				activity.moreTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_15, 0, 0);
				activity.moreTab.setTextColor(activity.getResources().getColor(
						R.color.white));
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.white));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_11, 0, 0);

				activity.moreTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_9, 0, 0);
				activity.moreTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setTextColor(activity.getResources().getColor(
						R.color.gray_home));
				activity.homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.icon_5, 0, 0);
				ActivityNavigator
						.openMore(activity);
			}
			break;
		}
		return true;
	}
}
