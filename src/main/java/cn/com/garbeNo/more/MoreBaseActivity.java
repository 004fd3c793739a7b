/*
 * Backs the More screen: handleClick routes each row to its page, to the version check, or to a
 * logout or exit prompt. checkUpdate sends the request and passes the JSON to
 * handleUpdateResponse, which builds a dialog kept in the dialog field. The download buttons of
 * that dialog lead through startDownload to downloadUpdate and then installDownloadedFile.
 * downloadDialog is shared by those three steps: it is created first and dismissed once a file or
 * null comes back. onResume refreshes the login header and the logout row each time the page
 * returns.
 */
package cn.com.garbeNo.more;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.UpdateInfoBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.ApkDownloader;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.io.File;

/**
 * 更多页面: rows to gesture settings, feedback, notices, help and about us; check for a new
 * version; log out; exit the app.
 */
public class MoreBaseActivity extends BaseActivity {

	protected ImageButton backButton;								//头部返回按钮
	protected TextView titleText;									//头部标题
	protected RelativeLayout headerLayout;							//头部登录/注销区域
	protected ImageView avatarImage;								//用户头像
	protected TextView balanceText;									//用户昵称文本（未登录时为"登录"）
	protected LinearLayout contentLayout;							//底部电话区域（点击拨号）
	protected TextView userNameText;								//含电话号码的文本
	protected RelativeLayout securityRow;							//手势密码
	protected RelativeLayout profileRow;							//意见反馈
	protected RelativeLayout messageRow;							//消息通知
	protected RelativeLayout settingsRow;							//检查更新
	protected RelativeLayout helpRow;								//使用帮助
	protected RelativeLayout aboutRow;								//关于我们
	protected RelativeLayout logoutRow;								//注销
	protected Button actionButton;									//退出应用

	/**
	 * Update offer, exit and header logout prompts; closed by MoreFragmentRefreshListener.
	 */
	protected AlertMessageDialog dialog;
	/**
	 * Logout prompt of the logout row; closed by MoreFragmentDialogListener.
	 */
	protected AlertMessageDialog optionDialog;
	private ProgressDialog downloadDialog;

	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			// The header text doubles as login state: while it reads 登录 a tap opens login,
			// otherwise it asks to log out.
			if ("登录".equals(balanceText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				dialog = new AlertMessageDialog(this, "是否需要安全退出？",
						new ActivityLogoutListener(this), null);
			}
			break;
		case R.id.hotlineLayout:
			// 拨号
			String phone = userNameText.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phone, this);
			break;
		case R.id.more_security_row:
			MoreLockActivity_.launcher(this).launch();
			break;
		case R.id.more_profile_row:
			MoreMessageActivity_.launcher(this).launch();
			break;
		case R.id.more_message_row:
			new NoticeLauncher(this).launch();
			break;
		case R.id.more_settings_row:
			// Unlike the launcher's check, here every answer ends in a dialog: an offer, "already
			// latest" or a server error.
			checkUpdate();
			break;
		case R.id.more_help_row:
			MoreLambActivityNew_.launcher(this).launch();
			break;
		case R.id.more_about_row:
			ActivityNavigator.openAboutUs(this);
			break;
		case R.id.more_logout_row:
			optionDialog = new AlertMessageDialog(this, "是否需要安全退出？", "温馨提示",
					"取消", "确定", new MoreFragmentDialogListener(this),
					new LogoutDialogListenerTwo(this));
			break;
		case R.id.more_action_button:
			dialog = new AlertMessageDialog(this, "是否退出应用？", "温馨提示", "取消",
					"确定", new MoreFragmentRefreshListener(this),
					new MoreFragmentExitListener(this));
			break;
		}
	}

	/**
	 * 初始化页面控件
	 */
	protected void initView() {
		titleText.setText("更多");
	}

	/**
	 * 检查最新版本. Blocking network call; the generated subclass runs it in the background.
	 */
	protected void checkUpdate() {
		showProgressDialog();
		try {
			String url = "https://app.fund.example/api/checkVersion.ac";
			Logger.logInfo("MoreActivity", "检查更新：" + url);
			// This request carries the session key, where the launcher sends an empty one.
			String json = FormHttpClient.requestString(url, CommonUtils.buildRequestParams(url, null,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("MoreActivity", "json = " + json);
			handleUpdateResponse(json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			// An exception while requesting or handling the answer shows the server error dialog
			// instead.
			showServerErrorDialog();
		}
		// Placed after the try/catch so the progress dialog closes on both the success and the
		// failure path.
		dismissProgressDialog();
	}

	/**
	 * 处理版本检查的返回数据: "1" in upgrade offers the new version, "1" in force_upgrade offers
	 * only the download.
	 */
	protected void handleUpdateResponse(String json) {
		UpdateInfoBean bean = null;
		try {
			bean = new Gson().fromJson(json, UpdateInfoBean.class);
		} catch (Exception e) {
			Logger.logDebug("MoreActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
		}
		// Unreadable JSON, or a null answer (Gson returns null for it), counts as a server error
		// rather than "no update".
		if (bean == null) {
			showServerErrorDialog();
			return;
		}
		// An offer needs both upgrade "1" and a URL; any other answer reports the current version
		// as the latest.
		if ("1".equals(bean.getUpgrade()) && bean.getUpgrade_url() != null) {
			// Without a server message the text is built from the version, so version 2.1 gives
			// 发现新版本2.1.
			String message = bean.getMessage() == null ? "发现新版本" + bean.getVersion()
					: bean.getMessage();
			if ("1".equals(bean.getForce_upgrade())) {
				// The forced dialog has a single button, which starts the download of the offered
				// URL.
				dialog = new AlertMessageDialog(this, "版本更新", message, "立即更新",
						new MoreFragmentDownloadListener(this, bean.getUpgrade_url()), true);
			} else {
				dialog = new AlertMessageDialog(this, message, "版本更新", "以后再说",
						"立即更新", new MoreFragmentRefreshListener(this),
						new MoreFragmentItemListener(this, bean.getUpgrade_url()));
			}
		} else {
			dialog = new AlertMessageDialog(this, "温馨提示", "当前已是最新版本", "确定");
		}
	}

	/**
	 * 显示下载进度并开始下载新的apk
	 */
	protected void startDownload(String url) {
		// Created here and passed by downloadUpdate to the downloader for progress, so
		// startDownload has to run before downloadUpdate.
		downloadDialog = new ProgressDialog(this);
		downloadDialog.setMessage("正在下载新的apk");
		downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadDialog.setCancelable(false);
		downloadDialog.show();
		downloadUpdate(url);
	}

	/**
	 * 下载apk. Blocking network call; the generated subclass runs it in the background.
	 */
	protected void downloadUpdate(String url) {
		installDownloadedFile(ApkDownloader.downloadApk(url, downloadDialog, this));
	}

	/**
	 * 安装下载的apk
	 */
	protected void installDownloadedFile(File file) {
		// The null check lets installDownloadedFile run even when no progress dialog was made.
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
		if (file != null) {
			MoneyFormatter.installApk(file, this);
		} else {
			// A failed download only shows a toast; the More page stays open even for a forced
			// upgrade.
			showToast("下载失败.");
		}
	}

	@Override
	protected void onResume() {
		//处理登陆显示问题
		CommonUtils.updateLoginView(balanceText, avatarImage);
		// The logout row shows only while logged in and is checked again on every resume.
		logoutRow.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
		super.onResume();
	}
}
