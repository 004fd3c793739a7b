/*
 * Login screen logic: it validates the account, password and optional captcha typed into the form,
 * sends them to the login endpoint and acts on the JSON answer. initData must run after the view
 * fields are bound; it reads the intent flags, restores a remembered account in masked form and
 * sets up the captcha image loader. attemptLogin checks the input and calls performLogin, which
 * makes a blocking request and passes the body to handleLoginResponse. A failed response reveals
 * and reloads the captcha, and from then on the visible captcha changes both the validation and
 * the HTTP client used. A successful response stores the session, starts a lock timer and finishes
 * according to the intent flags.
 */
package cn.com.garbeNo.login;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.BitmapUtils;
import com.lantemex.AppUtils;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.LockCountDownTimer;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.LoginBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.ClientProvider;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.HexXorCodec;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PrefsUtil;
import cn.com.garbeNo.util.SessionHttpClient;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.google.gson.Gson;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginBaseActivity extends BaseActivity {
	/**
	 * The account actually sent; it can differ from accountEdit's text when a remembered account
	 * is shown masked.
	 */
	private String account;// 账号
	private String password;// 密码
	private BitmapLoadCallBack<ImageView> imageTarget = new CaptchaImageTarget(this);
	private boolean rememberAccount;// 是否记住了账号
	private String identifyingCode;// 验证码
	protected boolean loggingIn = false;
	protected boolean enabled = true;
	protected ImageButton closeButton;
	protected TextView titleText;
	protected TextView openAccountText;
	protected TextView errorText;
	protected ImageView logoImage;
	protected EditText accountEdit;
	protected EditText pwdEdit;
	protected EditText captchaEdit;
	protected RelativeLayout helpLayout;
	protected LinearLayout hotlineLayout;
	protected CheckBox rememberCheck;
	protected ImageView captchaImage;
	protected LinearLayout contentLayout;
	protected ProgressBar progressBar;// 加载验证码时的进度条
	/** 电话号码 */
	protected TextView hotlineText;// 热线电话
	/** 验证码布局 */
	protected LinearLayout captchaLayout;
	/** 密码布局 */
	protected LinearLayout pwdLayout;
	/** 显示信息布局 */
	protected ScrollView scrollview;
	/** 显示信息textview */
	protected TextView noticeText;
	protected boolean useIdentityNo = false;// 是否直接用输入框中的内容作为身份证号登录
	private boolean finishOnExit;
	/**
	 * Read from the isOverTime extra; when set, leaving through the close button or the back key
	 * logs the session out first.
	 */
	private boolean overTime;// 是否超时
	private boolean fromPwd;
	private boolean fromMoreLock;
	private boolean fromLoginPwd;
	private boolean fromPersonalCenter;
	private boolean fromMyAssets;
	private boolean fromTradeQuery;
	private boolean fromProductDetail;
	/**
	 * Taken from skip_type, or -1 when the extra is missing; any other value gives a successful
	 * login its own plain finish branch.
	 */
	private int skipType;// 跳转到登录页面的类型
	ColorDrawable placeholder;
	private BitmapUtils imageLoader;
	private boolean gotoResetPwd;// 是否是跳转到重置密码页面
	/**
	 * Display form of the remembered account: its first and last four characters around eight
	 * asterisks. attemptLogin compares the field with it to decide whether a new account was
	 * typed.
	 */
	private String maskedAccount;// 掩码账号

	/**
	 * 从编辑控件中返回去除首尾空白的字符串
	 * 
	 * @param editText
	 * @return
	 */
	private String textOf(EditText editText) {
		return editText.getText().toString().trim();
	}

	/**
	 * url拼接
	 * 
	 * @param urlString
	 * @param params
	 * @return
	 */
	public static String buildUrl(String urlString, Map<String, String> params) {
		// A null map is treated as empty, so the result is then just the URL followed by a
		// question mark.
		if (params == null) {
			params = new HashMap<String, String>();
		}
		// Keys are sorted so the query string comes out in the same order whatever the map's
		// iteration order.
		List<String> paramQueue = new ArrayList<String>(params.keySet());
		Collections.sort(paramQueue);
		StringBuffer buf = new StringBuffer();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < paramQueue.size(); i++) {
			String key = paramQueue.get(i);
			String value = params.get(key);

			// The sign key and keys with empty values are left out; each kept value is encoded
			// with HexXorCodec before it is appended.
			if (!"sign".equals(key) && !TextUtils.isEmpty(params.get(key))) {
				buf.append((i == 0 ? "" : "&") + key + "=" + HexXorCodec.encrypt(value, "YOUR_PARAM_KEY"));
				sb.append((i == 0 ? "" : "&") + key + "=" + value);
			}
		}
		urlString = urlString + "?" + buf.toString();
		return urlString;
	}

	private void setCaptchaVisibility(int vis) {
		captchaLayout.setVisibility(vis);
	}

	private void setFormTopMargin(int topDp) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout
				.getLayoutParams();
		// The margin is given in dp and converted to pixels for this device; a negative value
		// shifts the form up.
		layoutParams.topMargin = CommonUtils.dpToPx(this, topDp);
		contentLayout.setLayoutParams(layoutParams);
	}

	private boolean isBlank(String string) {
		return TextUtils.isEmpty(string);
	}

	/**
	 * 让图片开始加载
	 */
	private void loadCaptcha() {
		// The image stops taking clicks and the progress bar shows before CaptchaLoadTask starts,
		// so no further tap reaches this method through the image while it loads.
		captchaImage.setClickable(false);
		setCaptchaVisibility(View.VISIBLE);
		String url = "https://ehome.fundhouse.example/fund_house/fundhouse/pictureCheckCode.ac";
		// This fuller URL with version, device id and session key only goes to the log; the task
		// receives the bare url.
		Logger.logInfo("LoginActivity", "验证码请求URL：" + CommonUtils.buildRequestUrl(url, null,
				CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
		progressBar.setVisibility(View.VISIBLE);
		new CaptchaLoadTask(this).execute(new String[] { url });
	}

	/**
	 * 检查输入数据，若数据可用，处理登录
	 */
	final void attemptLogin() {
		// With a masked account shown, unchanged field text keeps the stored account: stored
		// 1234567890 and field 1234********7890 leave account as 1234567890. Any other text
		// replaces it.
		if (!TextUtils.isEmpty(maskedAccount)) {
			String text = textOf(accountEdit);
			if (!maskedAccount.equals(text)) {
				account = text;
			}
		} else {
			account = textOf(accountEdit);
		}
		Logger.logInfo("LoginActivity", "登录账号为: " + account);
		password = textOf(pwdEdit);
		/** 验证码 */
		identifyingCode = textOf(captchaEdit);

		if (isBlank(account)) {

		} else if (isBlank(password)) {
			AlertMessageDialog dialog = new AlertMessageDialog(this, "温馨提示",
					"请输入密码", "确定");
		} else if (captchaLayout.getVisibility() == View.VISIBLE
				&& (TextUtils.isEmpty(identifyingCode) || identifyingCode.length() < 4)) {
			// Only reached while the captcha row is visible: a code under four characters, such as
			// abc, stops here with a toast.
			showToast("请输入验证码");
		} else {
			// All checks have passed; LoginActivity_ overrides this call and hands it to a
			// background task.
			performLogin();
		}
	}

	/**
	 * 处理布局点击事件
	 * 
	 * @param view
	 */
	protected void handleClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.login_form_account_clear:// 清除账号
			accountEdit.setText("");
			break;
		case R.id.login_form_password_clear:// 清除密码
			pwdEdit.setText("");
			break;
		case R.id.login_form_captcha_image:// 刷新验证码
			loadCaptcha();
			break;
		case R.id.login_layout:// 开户
			ActivityNavigator.openOpenAccountStep1(activity);
			break;
		case R.id.hotlineLayout:// 拨打热线电话
			// The hotline text must contain a colon with the number after it: Tel:12345 gives
			// 12345, and text without a colon makes ts[1] throw.
			String numberText = hotlineText.getText().toString();
			String[] ts = numberText.split(":");
			String number = ts[1];
			AlertMessageDialog dialo = new AlertMessageDialog(this);
			CallDialogHelper.showCallConfirm(dialo, number, this);
			break;
		case R.id.submit_button:// 登录
			attemptLogin();
			break;
		case R.id.back_btn:
			// When the page was opened after a timeout, closing it logs the user out before
			// finishing; onBackPressed does the same.
			if (overTime) {
				// 设置为未登录
				UserSession.logout(activity);
			}
			finish();
			break;
		}
	}

	/**
	 * 处理账号、密码的取得焦点事件
	 * 
	 * @param view
	 * @param hasFocus
	 */
	protected void handleFocusChange(View view, boolean hasFocus) {
		// Only gaining focus matters. Moving to the password or captcha field with an empty
		// account shows the error and lifts the form by 9 dp; returning to the account field hides
		// the error and restores the margin.
		if (hasFocus) {
			int viewId = view.getId();
			switch (viewId) {
			case R.id.login_form_account_input:// 账号
				errorText.setVisibility(View.GONE);
				setFormTopMargin(0);
				break;
			case R.id.login_form_password_input:// 密码
			case R.id.login_form_captcha_input:// 验证码
				if (isBlank(textOf(accountEdit))) {
					errorText.setVisibility(View.VISIBLE);
					scrollview.smoothScrollTo(scrollview.getTop(),
							scrollview.getLeft());
					scrollview.invalidate();
					setFormTopMargin(-9);
				}
				break;
			}
		}
	}

	/**
	 * 处理复选框状态是否改变
	 * 
	 * @param buttonView
	 * @param isChecked
	 */
	protected void handleCheckedChange(CompoundButton buttonView,
			boolean isChecked) {
		int viewId = buttonView.getId();
		switch (viewId) {
		case R.id.login_form_remember_check:// 是否勾选“记住账号”
			// The choice is stored as soon as the box changes; handleLoginResponse later reads it
			// to keep or clear the saved account.
			PrefsUtil.saveSaveAccount(prefsEditor, isChecked);
			break;
		}
	}

	/**
	 * 处理返回的数据
	 * 
	 * @param jsonResult
	 */
	protected void handleLoginResponse(String jsonResult) {
		// Any failed response loads a fresh captcha, which also makes the captcha row visible.
		// After that, attemptLogin requires a code and performLogin sends it through
		// SessionHttpClient.
		if (!CommonUtils.checkResponseSuccess(this, jsonResult)) {
			loadCaptcha();
		} else {
			LoginBean uag = null;
			try {
				// A parse error shows the server error dialog and returns without touching the
				// session.
				Gson mGson = new Gson();
				uag = mGson.fromJson(jsonResult, LoginBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("LoginActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			// Success needs a non-empty user_agent list whose first entry has a non-empty
			// sessionkey; anything else, including a null parse result, shows the server error
			// dialog.
			if (uag != null && uag.body != null && uag.body.user_agent != null
					&& !uag.body.user_agent.isEmpty() && uag.body.user_agent.get(0) != null
					&& !TextUtils.isEmpty(uag.body.user_agent.get(0).sessionkey)) {
				Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
				MobclickAgent.onEvent(this, "event_login_success");
				// 保存登录账号
				UserSession.setToken(account);
				//保存用户的风险测评信息
				UserSession.setRiskExpired(uag.body.user_agent.get(0).userInfo.riskexpired);
				UserSession.setRiskAbility(uag.body.user_agent.get(0).userInfo.riskability); 
				Logger.logInfo("LoginActivity", uag.toString());
				UserSession.setUserAgent(uag.body.user_agent.get(0));
				// 判断是保存登录账号，还是清空
				if (PrefsUtil.isSaveAccount(prefs)) {
					PrefsUtil.saveAccount(prefsEditor, account);
				} else {
					PrefsUtil.saveAccount(prefsEditor, "");
				}

				// 启动倒计时
				lockTimer = new LockCountDownTimer(this, 600000L, 1000L);
				lockTimer.start();

				// The first matching branch wins: with both isGotoResetPwd and isFromPwd set, only
				// the reset branch runs and no RESULT_OK is set.
				if (gotoResetPwd) {
					// 跳转到重置交易密码，需清空之前保存的锁定密码
					SharedPreferences sp = getSharedPreferences(UserSession.getIdNumber() + "GUE_PWD",
							MODE_PRIVATE);
					sp.edit().clear().commit();
					UserSession.broadcastRootClosed0(activity);
					finish();
				} else if (fromPwd || fromMoreLock || fromPersonalCenter
						|| fromMyAssets || fromTradeQuery || fromProductDetail) {
					// Only these callers receive RESULT_OK in onActivityResult; the other branches
					// finish without setting a result.
					setResult(RESULT_OK);
					finish();
				} else if (fromLoginPwd) {
					UserSession.broadcastRootClosed0(activity);
					finish();
				} else if (skipType != -1) {
					finish();
				} else if (finishOnExit) {
					finish();
				} else {
					UserSession.broadcastRootClosed0(activity);
					finish();
				}
			} else {
				showServerErrorDialog();
			}
		}
	};

	/**
	 * Must run after the view fields are bound; LoginActivity_ calls it at the end of
	 * onViewChanged.
	 */
	protected void initData() {
		MobclickAgent.onEvent(this, "event_login");
		UserSession.setUserAgent((LoginBean.UserAgent) null);
		finishOnExit = getIntent().getBooleanExtra("finish", false);
		fromPwd = getIntent().getBooleanExtra("isFromPwd", false);
		overTime = getIntent().getBooleanExtra("isOverTime", false);
		fromMoreLock = getIntent().getBooleanExtra("isFromMoreLock", false);
		fromLoginPwd = getIntent().getBooleanExtra("isFromLoginPwd", false);
		gotoResetPwd = getIntent().getBooleanExtra("isGotoResetPwd", false);
		fromPersonalCenter = getIntent().getBooleanExtra(
				"isFromPersonalCenter", false);
		fromMyAssets = getIntent().getBooleanExtra("isFromMyAssets", false);
		fromTradeQuery = getIntent().getBooleanExtra("isFromTradeQuery", false);
		fromProductDetail = getIntent().getBooleanExtra(
				"isFromProductDetail", false);

		// The close button is hidden in the same two cases in which onBackPressed ignores the back
		// key.
		if (fromLoginPwd || gotoResetPwd) {
			closeButton.setVisibility(View.INVISIBLE);
		} else {
			closeButton.setVisibility(View.VISIBLE);
		}
		titleText.setText("登录");
		openAccountText.setText("  开户");
		noticeText
				.setText("1.已开通示例基金网上交易系统账户的用户，请使用网上交易系统的账户和交易密码登录。\n2.未开通示例基金网上交易系统账户的用户，请点击右上角开户按钮开户。\n3.忘记密码的用户，请访问示例基金网站找回交易密码。\n4.示例基金官方网站：www.fundhouse.example");

		// 默认不显示验证码
		setCaptchaVisibility(View.GONE);
		// 默认不显示错误信息
		errorText.setVisibility(View.GONE);
		// 默认不显示进度条
		progressBar.setVisibility(View.GONE);
		setFormTopMargin(0);
		// 初始化是否保存了账号
		account = PrefsUtil.getAccount(prefs);
		rememberAccount = PrefsUtil.isSaveAccount(prefs);
		skipType = getIntent().getIntExtra("skip_type", -1);
		// 设置是否记住了账号到界面
		rememberCheck.setChecked(rememberAccount);
		// The saved account must be at least four characters long: 1234567890 is shown as
		// 1234********7890, and attemptLogin maps that text back to the stored value.
		if (rememberAccount && !TextUtils.isEmpty(account)) {
			maskedAccount = account.substring(0, 4) + "********"
					+ account.substring(account.length() - 4);
			accountEdit.setText(maskedAccount);
		}

		imageLoader = ClientProvider.getClient(this);
		// The loading placeholder is solid grey; with memory and disk caching off, loads through
		// this loader are not served from a cache.
		placeholder = new ColorDrawable(Color.parseColor("#6a6a6a"));
		imageLoader.configDefaultLoadingImage(placeholder);
		imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);// 16位图像
		imageLoader.configMemoryCacheEnabled(false);
		imageLoader.configDiskCacheEnabled(false);

		// One listener serves both fields; SubmitOnEnterListener decides from the field and the
		// captcha visibility whether Done submits.
		TextView.OnEditorActionListener editorActionListener = new SubmitOnEnterListener(this);

		pwdEdit.setOnEditorActionListener(editorActionListener);
		captchaEdit.setOnEditorActionListener(editorActionListener);

		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
	}

	/**
	 * 登录中
	 */
	protected void performLogin() {
		// The progress dialog is dismissed after the try block, so it also closes after an
		// exception has shown the error dialog.
		showProgressDialog();
		try {
			String url = "https://ehome.fundhouse.example/fund_house/fundhouse/login.ac";
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("merchant_id", "YOUR_MERCHANT_ID");
			paramMap.put("channel", "1");
			paramMap.put("user_type", "p");
			paramMap.put("sessionkey", "");
			paramMap.put("version", CommonUtils.getAppVersion(this));
			paramMap.put("uuid", getDeviceUuid());
			paramMap.put("platform", "Android");
			// isLogin is 2 when a session already exists and 1 otherwise.
			paramMap.put("isLogin", UserSession.isLoggedIn() ? "2" : "1");
			paramMap.put("fundacco", UserSession.getFundAccount());
			paramMap.put("request_date", "");
			paramMap.put("client_IP", "");
			paramMap.put("mac_address", CommonUtils.getMacAddress2(activity));
			paramMap.put("app_name", "jijinguanjia");
			// With useIdentityNo set, the raw field text is sent, even when it is the masked
			// display text.
			if (useIdentityNo) {
				paramMap.put("identityno", textOf(accountEdit));
			} else {
				paramMap.put("identityno", account);
			}
			paramMap.put("password", password);
			// isShown is true only while the field and all its parents are visible, so the code is
			// sent only while the captcha row is on screen.
			if (captchaEdit.isShown()) {
				paramMap.put("identifyingCode", identifyingCode);
			}
			// 打印请求信息，不带密码
			Map<String, String> logParamMap = new HashMap<String, String>(paramMap);
			logParamMap.remove("password");
			String sign = buildUrl(url, logParamMap);
			Logger.logInfo("LoginActivity", "登录请求URL：" + sign);

			String json = null;
			// The same visibility test picks the client: SessionHttpClient while a captcha is
			// shown, FormHttpClient otherwise.
			if (captchaEdit.isShown()) {
				json = SessionHttpClient.requestString(url, paramMap);
			} else {
				json = FormHttpClient.requestString( url, paramMap);
			}
			// 处理返回的数据
			handleLoginResponse(json);
		} catch (Exception e) {
			// Any failure in building or sending the request is logged and reported with the
			// server error dialog, and handleLoginResponse is not called.
			AppUtils.logThrowable(e);
			showServerErrorDialog();
		}
		dismissProgressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 99 opens the lock screen and closes this one whatever the result code.
		case 99:
			ActivityNavigator.openMoreLock(activity);
			finish();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back is ignored when the screen was opened from the login-password flow or for a
		// password reset, the cases in which initData hides the close button.
		if (!fromLoginPwd && !gotoResetPwd) {
			if (overTime) {
				// 设置为未登录
				UserSession.logout(activity);
			}
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the static last response held by FormHttpClient when this screen is destroyed.
		FormHttpClient.lastResponse = null;
		super.onDestroy();
	}
}
