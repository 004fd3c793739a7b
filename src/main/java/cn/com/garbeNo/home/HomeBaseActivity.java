/*
 * Shared home-screen activity: onStart shows either the login prompt or the account area,
 * initTabListeners wires the bottom tabs to TabTouchListener, onViewClicked dispatches button
 * clicks, and the announcement bar shows one unread announcement at a time. Announcements come
 * from the launching intent's "beanlist" extra and their read flags live in prefs keyed by
 * announcementId, so loadAnnouncements can be rerun (on resume, after a read) to advance the bar.
 * The dialog fields are read by the helper listeners in this package, which close them. An APK
 * update runs downloadApk, downloadFile and onDownloadFinished in that order, all sharing
 * progressDialog3.
 */
package cn.com.garbeNo.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.ApkDownloader;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class HomeBaseActivity extends BaseActivity {
	protected RelativeLayout loginLayout;
	protected RelativeLayout accountLayout;
	protected TextView accountName;
	protected ImageView accountIcon;
	protected TextView homeTab;
	protected TextView tradeTab;
	protected TextView mineTab;
	protected TextView appTab;
	protected TextView moreTab;
	
	protected TextView hintText;
	protected LinearLayout investLayout;
	protected LinearLayout redeemLayout;
	protected LinearLayout transferLayout;
	protected LinearLayout queryLayout;
	protected LinearLayout helpLayout;
	protected LinearLayout loginPromptLayout;
	protected RelativeLayout loggedInLayout;
	protected LinearLayout serviceLayout;
	protected RelativeLayout announcementBar;
	protected TextView summaryText;
	protected TextView announcementText;
	/**
	 * Created by downloadApk and dismissed in onDownloadFinished; null before the first download.
	 */
	private ProgressDialog progressDialog3;
	/**
	 * Package-visible, like the two dialogs below, so the listener classes here can close the
	 * dialog they belong to.
	 */
	AlertMessageDialog logoutDialog;
	AlertMessageDialog callDialog;
	AlertMessageDialog installDialog;
	/**
	 * The entry last visited by the loop in loadAnnouncements; after a pass with nothing unread it
	 * is the last list entry.
	 */
	GetAnnouncementBean.Announcement currentAnnouncement = null; //当前一条公告
	/**
	 * Assigned only when loadAnnouncements puts an entry in the bar; the announcement toggle marks
	 * this one read.
	 */
	GetAnnouncementBean.Announcement unreadAnnouncement = null;
	/**
	 * Replaced on every loadAnnouncements call by the intent's list, which is null when the extra
	 * is absent.
	 */
	protected ArrayList<GetAnnouncementBean.Announcement> announcements = new ArrayList<GetAnnouncementBean.Announcement>();

	// 显示下载进度并开始下载新的apk
	final void downloadApk(String url) {
		// The dialog must exist before downloadFile, because the downloader gets it and
		// onDownloadFinished dismisses it; installDialog is closed only after downloadFile
		// returns.
		progressDialog3 = new ProgressDialog(activity);
		progressDialog3.setMessage("正在下载新的apk");
		progressDialog3.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog3.show();
		downloadFile(url);
		if (installDialog != null) {
			installDialog.close();
		}
	}

	/**
	 * Dispatches on the view id; unlisted ids do nothing. Several ids share a branch, e.g.
	 * home_service, home_button_1 and home_button_4 all lead to the assets screen.
	 */
	protected void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.home_hint_call:
			// Stored in callDialog so CallHotlineClickListener can close it before dialing; only
			// that button gets a listener.
			callDialog = new AlertMessageDialog(this, "400-0000-000",
					new CallHotlineClickListener(this), null);
			break;
		case R.id.home_service:
		case R.id.home_button_1:
		case R.id.home_button_4:
			// Logged-out users are sent to a login screen instead of the assets screen; the
			// trade-query branch below works the same way.
			if (!UserSession.isLoggedIn())
				ActivityNavigator.openLoginFromMyAssets(activity);
			else
				ActivityNavigator.openMyAssets(this);
			break;
		case R.id.home_button_6:
			// 开户
			ActivityNavigator.openOpenAccountStep1(this);
			break;
		case R.id.home_button_3:
		case R.id.home_button_7:
				if (!UserSession.isLoggedIn())
					ActivityNavigator.openLoginFromTradeQuery(activity);
				else
					ActivityNavigator.openTradeQuery(this);			
			break;
		case R.id.home_button_2:
			// 产品列表
			ActivityNavigator.openProductList(this);
			break;
			// 关闭公告
		case R.id.home_announcement_toggle:
			// Does nothing until an unread announcement has been shown and prefsEditor is
			// available.
			if (null != unreadAnnouncement && null != prefsEditor) {
				announcementBar.setVisibility(View.GONE); // 内容消失
				// Persisting the flag makes the next loadAnnouncements skip this entry, so the bar
				// moves to the next unread one or stays hidden.
				prefsEditor.putBoolean(unreadAnnouncement.announcementId, true)
						.commit();
				unreadAnnouncement.isReaded = true;
				loadAnnouncements();		
			}
			break;
		
		}
	}

	/**
	 * Null means the download failed and only a toast appears; a file is handed to
	 * MoneyFormatter.installApk. Expects progressDialog3 to have been created by downloadApk.
	 */
	protected void onDownloadFinished(File downloadFile) {
		progressDialog3.dismiss();
		if (downloadFile != null) {
			MoneyFormatter.installApk(downloadFile, activity);
		} else {
			showToast("下载失败.");
		}
	}

	protected void downloadFile(String url) {
		// The downloader's result feeds straight into onDownloadFinished, so the progress dialog
		// is dismissed as soon as ApkDownloader.downloadApk returns.
		onDownloadFinished(ApkDownloader.downloadApk(url, progressDialog3, activity));

	}

	protected void initTabListeners() {
		// Records the home analytics event each time the tabs are wired.
		MobclickAgent.onEvent(this, "event_home");
		TabTouchListener homeTab = new TabTouchListener(this);
		TabTouchListener mineTab = new TabTouchListener(this);
		TabTouchListener tradeTab = new TabTouchListener(this);
		TabTouchListener appTab = new TabTouchListener(this);
		TabTouchListener moreTab = new TabTouchListener(this);
		this.homeTab.setOnTouchListener(homeTab);
		// Each listener holds only the activity and switches on the touched view's id, so which
		// instance goes to which tab does not change behaviour.
		this.tradeTab.setOnTouchListener(mineTab);//交易是mineTab的监听器
		this.mineTab.setOnTouchListener(tradeTab);
		this.appTab.setOnTouchListener(appTab);
		this.moreTab.setOnTouchListener(moreTab);		
		//公告栏
		loadAnnouncements();

	}

	/**
	 * Reloads the list from the intent, refreshes every read flag from prefs (default false), then
	 * shows the first unread entry and returns. Example: flags [true, false, false] show index 1
	 * and bind AnnouncementClickListener with i = 1.
	 */
	public void loadAnnouncements() {
		 announcements = getIntent().getParcelableArrayListExtra("beanlist");
		// A null or empty list returns early without touching the bar's visibility.
		if (announcements==null || announcements.isEmpty())
			return;
		//读取缓存是否已读
		for (GetAnnouncementBean.Announcement a : announcements)
		{
			a.isReaded = prefs.getBoolean(a.announcementId, false);
			
		}
		for (int i = 0;i<announcements.size();i++)
		{
			// Hidden on each pass so that, when every entry is read, the loop ends with the bar
			// gone.
			announcementBar.setVisibility(View.GONE);
			currentAnnouncement = announcements.get(i);
				if (currentAnnouncement.isReaded)
				{
					continue;
				}
				else
					{
					//这条公告要显示！
					announcementBar.setVisibility(View.VISIBLE); // 内容显示
					unreadAnnouncement = currentAnnouncement; 
					announcementText.setText(currentAnnouncement.title);
					// The index lets the click listener fetch this same entry from announcements.
					announcementBar.setOnClickListener(new AnnouncementClickListener(
							this, i));
					return;
					}
		} 
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Codes 97, 98 and 96 continue to trade query, my assets and personal center once the
		// started screen returns RESULT_OK; other codes and results only reach the superclass.
		switch (requestCode) {
		case 97:
			if (resultCode == RESULT_OK)
				ActivityNavigator.openTradeQuery(this);
			break;

		case 98:
			if (resultCode == RESULT_OK)
				ActivityNavigator.openMyAssets(this);
			break;

		case 96:
			if (resultCode == RESULT_OK)
				ActivityNavigator.openPersonalCenter(this);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
			// Back only shows an exit dialog whose confirm button runs ExitClickListener;
			// super.onBackPressed is not called, so the activity is not finished here.
			new AlertMessageDialog(this, "是否退出应用","温馨提示","取消", "确定", null, new ExitClickListener(this));	
	}

	@Override
	protected void onResume() {
		
		// Refreshing on resume makes the bar reflect read flags written while the activity was not
		// visible.
		loadAnnouncements();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every start resets the home tab to its selected look and reapplies the login state, so a
		// login or logout elsewhere shows up on return.
		homeTab.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.icon_11, 0, 0);
		homeTab.setTextColor(getResources().getColor(R.color.white));
		if (!UserSession.isLoggedIn()) {
			loginPromptLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			accountLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			loginLayout.setOnClickListener(new LoginClickListener(this));
		} else {
			//已登录
			loginPromptLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
			accountName.setText(UserSession.getTitledName());
			accountLayout
					.setOnClickListener(new AccountDialogClickListener(this));
		}
	}
}
