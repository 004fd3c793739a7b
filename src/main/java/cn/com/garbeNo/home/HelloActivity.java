package cn.com.garbeNo.home;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.DisplayConfig;
import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.bean.UpdateInfoBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.ApkDownloader;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 欢迎页面 (the launcher): records the screen size in DisplayConfig, checks for a new version and
 * offers it, then loads the announcements and opens home with them.
 */
public class HelloActivity extends BaseActivity {

	protected AlertMessageDialog dialog;
	private ProgressDialog downloadDialog;
	/**
	 * Set when the server asks for a forced upgrade: without the new version the app does not go
	 * on to home.
	 */
	private boolean forceUpgrade;

	/**
	 * 初始化: screen size, then the version check.
	 */
	protected void initView() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		DisplayConfig.SCREEN_WIDTH = dm.widthPixels;
		DisplayConfig.SCREEN_HEIGHT = dm.heightPixels;
		DisplayConfig.DENSITY = dm.densityDpi;
		checkUpdate();
	}

	/**
	 * 检查最新版本. Blocking network call; the generated subclass runs it in the background.
	 */
	protected void checkUpdate() {
		String json = null;
		try {
			String url = "https://app.fund.example/api/checkVersion.ac";
			Logger.logInfo("HelloActivity", "检查更新：" + url);
			json = FormHttpClient.requestString(url, CommonUtils.buildRequestParams(url, null,
					CommonUtils.getAppVersion(this), getDeviceUuid(), ""));
			Logger.logInfo("HelloActivity", "json = " + json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		handleUpdateResponse(json);
	}

	/**
	 * 处理版本检查的返回数据: "1" in upgrade offers the new version, "1" in force_upgrade offers
	 * only the download. Without an offer the announcements are loaded.
	 */
	protected void handleUpdateResponse(String json) {
		UpdateInfoBean bean = null;
		try {
			bean = new Gson().fromJson(json, UpdateInfoBean.class);
		} catch (Exception e) {
			Logger.logDebug("HelloActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
		}
		if (bean == null || !"1".equals(bean.getUpgrade()) || bean.getUpgrade_url() == null) {
			loadAnnouncements();
			return;
		}
		final String url = bean.getUpgrade_url();
		String message = bean.getMessage() == null ? "发现新版本" + bean.getVersion() : bean.getMessage();
		forceUpgrade = "1".equals(bean.getForce_upgrade());
		if (forceUpgrade) {
			dialog = new AlertMessageDialog(this, "版本更新", message, "立即更新", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.close();
					startDownload(url);
				}
			}, true);
		} else {
			dialog = new AlertMessageDialog(this, message, "版本更新", "以后再说", "立即更新",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.close();
							loadAnnouncements();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.close();
							startDownload(url);
						}
					});
		}
	}

	/**
	 * 显示下载进度并开始下载新的apk
	 */
	protected void startDownload(String url) {
		downloadDialog = new ProgressDialog(this);
		downloadDialog.setMessage("正在下载新的apk");
		downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadDialog.setCancelable(false);
		downloadDialog.show();
		downloadApk(url);
	}

	/**
	 * 下载apk. Blocking network call; the generated subclass runs it in the background.
	 */
	protected void downloadApk(String url) {
		onDownloadFinished(ApkDownloader.downloadApk(url, downloadDialog, this));
	}

	/**
	 * 安装下载的apk; after a failed download the app goes on to home unless the upgrade is forced.
	 */
	protected void onDownloadFinished(File file) {
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
		if (file != null) {
			MoneyFormatter.installApk(file, this);
		} else {
			showToast("下载失败.");
			if (forceUpgrade) {
				finish();
			} else {
				loadAnnouncements();
			}
		}
	}

	/**
	 * 获取公告. Blocking network call; the generated subclass runs it in the background.
	 */
	protected void loadAnnouncements() {
		String json = null;
		try {
			String reqUrl = "https://app.fund.example/api/getAnnouncements.ac";
			Logger.logInfo("HelloActivity", "首页：2.27获取通知信息：" + reqUrl);
			json = FormHttpClient.requestString(reqUrl, CommonUtils.buildRequestParams(reqUrl, null,
					CommonUtils.getAppVersion(this), getDeviceUuid(), ""));
			Logger.logInfo("HelloActivity", "json = " + json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		handleAnnouncements(json);
	}

	/**
	 * 打开首页: the announcements of every group go to home in order; an answer that is empty,
	 * unreadable or not "0" opens home without any.
	 */
	protected void handleAnnouncements(String json) {
		ArrayList<GetAnnouncementBean.Announcement> beanlist = new ArrayList<GetAnnouncementBean.Announcement>();
		GetAnnouncementBean bean = null;
		try {
			bean = new Gson().fromJson(json, GetAnnouncementBean.class);
		} catch (Exception e) {
			Logger.logDebug("HelloActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
		}
		if (bean != null && bean.status != null && "0".equals(bean.status.resp_code)
				&& bean.body != null && bean.body.announs != null) {
			for (GetAnnouncementBean.Announ announ : bean.body.announs) {
				if (announ.announcements != null) {
					beanlist.addAll(announ.announcements);
				}
			}
		}
		ActivityNavigator.openHomeWithAnnouncements(this, beanlist);
		finish();
	}
}
