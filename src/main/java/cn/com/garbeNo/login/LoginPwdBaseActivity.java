/*
 * Base screen that checks a user by a gesture view or a fallback login password. initFromIntent
 * reads the isFromPwd flag, and computeAvailableHeight measures the screen less header and footer,
 * then adds a LoginGestureView and calls the onLayoutReady hook. Clicking the protection-question
 * text opens a dialog showing the masked account; Done or its confirm text calls submitPassword,
 * which posts the form to the login service and passes the reply to handleLoginResponse. A valid
 * session key stores the user agent, starts a ten-minute lock timer, saves the status bar height,
 * calls openLoginPwdSetup and finishes.
 */
package cn.com.garbeNo.login;

import com.lantemex.AppUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.LockCountDownTimer;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.LoginBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.LoginGestureView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdBaseActivity extends BaseActivity {

	/**
	 * Created by the protection-question click and null until then, which submitPassword checks
	 * before dismissing it.
	 */
	protected Dialog dialog;
	// 是否从登录密码来的。即使用登录密码登录
	public static boolean isFromPwd = false;

	/**
	 * Bound to the dialog's input field when that dialog opens; submitPassword and
	 * KeyboardToggleRunnable read it, so the dialog must be shown first.
	 */
	protected EditText passwordInput;
	protected LoginGestureView keypadView;
	/**
	 * Must be set before computeAvailableHeight runs, since it measures footer and header and adds
	 * the gesture view to rootLayout.
	 */
	protected LinearLayout footerLayout, headerLayout, rootLayout;
	protected boolean isCancelable = true;
	protected boolean isProcessing = false;
	public static int screenWidth = 0;
	/**
	 * Static, so shared by every instance; for example a 1920 display height with a 300 footer and
	 * 200 header leaves 1420.
	 */
	public static int availableHeight = 0;
	protected TextView titleView, hintView;

	/**
	 * 保存状态栏高度并结束当前界面
	 */
	private void saveStatusBarHeight() {
		/*
		 * 1、getWindowVisibleDisplayFrame把整个窗口拆分测量，就可以得到各个区域的高度了
		 */
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		// The top of the visible display frame lies below the status bar, so its offset is taken
		// as the bar's height.
		int statusBarHeight = outRect.top;

		ActivityNavigator.openLoginPwdSetup(activity);

		// 2、把相应的区域高度保存在sp
		SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("StatusBarHeight", statusBarHeight);
		editor.commit();
		finish();
	}

	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.resetlogin_pwd_protectionQuestionTxt:
			dialog = new Dialog(this, R.style.ChangPwdDialog);
			dialog.setContentView(R.layout.dialog_viewpwdgestureinput);
			dialog.setCancelable(true);
			dialog.show();
			TextView titleName = (TextView) dialog
					.findViewById(R.id.titleName);
			TextView subTitietx = (TextView) dialog
					.findViewById(R.id.subTitietx);
			subTitietx.setVisibility(View.INVISIBLE);
			TextView enterTxt = (TextView) dialog.findViewById(R.id.enterTxt);
			TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancelTxt);
			passwordInput = (EditText) dialog.findViewById(R.id.inputEdt);
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			// Passes the focus state, so a field that did not take focus hides the keyboard
			// instead of showing it.
			toggleKeyboard(passwordInput.isFocused());
			passwordInput
					.setOnEditorActionListener(new PasswordEditorActionListener(
							this));
			String idName = UserSession.getTitledName() +" ";
			String idCard = UserSession.getIdNumber();
			// 证件号只显示前四位和后四位
			if (idCard != null && idCard.length() > 8) {
				String temp = idCard.substring(0, 4);
				temp += " **** **** ";
				temp += idCard.substring(idCard.length() - 4);
				idName += temp;
			}
			titleName.setText("账户："+idName);
			enterTxt.setOnClickListener(new PasswordSubmitClickListener(this));
			cancelTxt.setOnClickListener(new DismissDialogClickListener(this));
			break;

		case R.id.login_pwdForgetTxt:
			Intent intent = new Intent();
			// Reopens the login screen flagged as coming from here, then finishes this one.
			intent.putExtra("isFromLoginPwd", true);
			intent.setClass(this, LoginActivity_.class);
			startActivity(intent);
			this.finish();
			break;

		default:
			break;
		}
	}

	protected void toggleKeyboard(boolean show) {

		// The new Handler uses the calling thread's looper, so this must run on a thread that has
		// one.
		new Handler().postDelayed(new KeyboardToggleRunnable(this, show), 100);

	}

	/**
	 * Sends the request inline on the calling thread; any exception shows the server error dialog,
	 * and the progress dialog is dismissed either way.
	 */
	protected void loginWithPassword(String password) {

		showProgressDialog();
		try {

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("merchant_id", "YOUR_MERCHANT_ID");
			paramsMap.put("channel", "1");
			paramsMap.put("user_type", "p");
			paramsMap.put("sessionkey", "");
			paramsMap.put("version", CommonUtils.getAppVersion(this));
			paramsMap.put("uuid", getDeviceUuid());
			paramsMap.put("platform", "Android");
			paramsMap.put("identityno", UserSession.getToken());
			paramsMap.put("password", password);
			// "2" when a session is already logged in, "1" otherwise.
			paramsMap.put("isLogin", UserSession.isLoggedIn() ? "2" : "1");
			paramsMap.put("fundacco", UserSession.getFundAccount());
			paramsMap.put("request_date", "");
			paramsMap.put("client_IP", "");
			paramsMap.put("mac_address", CommonUtils.getMacAddress2(activity));
			paramsMap.put("app_name", "jijinguanjia");
			// 打印登录请求URL
			Logger.logInfo("LoginPwdActivity", "登录请求URL：https://app.fund-service.example/portal/login.ac");
			String json = FormHttpClient.requestString("https://app.fund-service.example/portal/login.ac",
					paramsMap);
			Logger.logInfo("LoginPwdActivity", "json length = " + (json == null ? 0 : json.length()));
			handleLoginResponse(json);

		} catch (Exception e) {
			AppUtils.logThrowable(e);
			showServerErrorDialog();
		}
		dismissProgressDialog();
	}

	/**
	 * Does nothing unless checkResponseSuccess accepts the raw reply; a parse failure, or a
	 * missing body, empty user_agent list or blank first sessionkey, shows the server error
	 * dialog.
	 */
	protected void handleLoginResponse(String jsonData) {
		if (CommonUtils.checkResponseSuccess(this, jsonData)) {

			LoginBean loginBean;
			try {
				 loginBean = new Gson().fromJson(jsonData,
				 LoginBean .class);

			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("LoginPwdActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (loginBean != null && loginBean.body != null
					&& loginBean.body.user_agent != null
					&& !loginBean.body.user_agent.isEmpty()
					&& loginBean.body.user_agent.get(0) != null
					&& !TextUtils.isEmpty(loginBean.body.user_agent.get(0).sessionkey)) {
				Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
				// 600000 ms counted in 1000 ms ticks, ten minutes in one-second steps.
				lockTimer = new LockCountDownTimer(this, 600000L,
						1000L);
				lockTimer.start();
				UserSession.setUserAgent(loginBean.body.user_agent.get(0));
				saveStatusBarHeight();
			} else {
				showServerErrorDialog();
			}

		}
	}

	@Override
	public void onBackPressed() {
		// do noshing
	}
	
	protected void initFromIntent() {
		// The session stays while the screen is locked: the gesture is looked up under its
		// identity number, and the right gesture returns to it.
		isFromPwd = getIntent().getBooleanExtra("isFromPwd", false);
		computeAvailableHeight();
	}

	public void computeAvailableHeight() {
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int height = wm.getDefaultDisplay().getHeight();
		@SuppressWarnings("deprecation")
		int width = wm.getDefaultDisplay().getWidth();
		screenWidth = width;
		availableHeight = height;
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		footerLayout.measure(w, h);
		availableHeight -= footerLayout.getMeasuredHeight();
		headerLayout.measure(w, h);
		availableHeight -= headerLayout.getMeasuredHeight();
		// Adds the gesture view only when both sizes are nonzero; each call adds another view,
		// then onLayoutReady fires.
		if (screenWidth != 0 && availableHeight != 0) {
			addKeypadView();
		}
	}

	protected void addKeypadView() {
		keypadView = new LoginGestureView(this);
		rootLayout.addView(keypadView);
		onLayoutReady();
	}

	public void onLayoutReady() {
	}

	protected void submitPassword() {

		// Trimmed, so whitespace-only input counts as empty and only shows a toast.
		String password = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
		} else {
			loginWithPassword(password);
			if(dialog!=null)
			dialog.dismiss();
		}

	}

}
