/*
 * Base activity that every screen shares for network polling, the progress dialog, app-lock and
 * session state. onCreate restores the saved user agent and registers finishReceiver, and onResume
 * registers closedActivityReceiver for close broadcasts. onStart starts the 3 s network poll and
 * opens the unlock page when lockPending was set. onStop cancels both timers, closes the dialogs
 * and sets lockPending if another package's task is on top. The static flags are shared by all
 * instances, and the UI work goes through messageHandler, an ActivityHandler.
 */
package cn.com.garbeNo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.bean.LoginBean;
import cn.com.garbeNo.login.LoginPwdActivity_;
import cn.com.garbeNo.more.MoreLockActivity_;
import cn.com.garbeNo.more.MoreLockPwdActivityStep1_;
import cn.com.garbeNo.more.MoreLockPwdActivityStep2_;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Timer;
import java.util.UUID;

public class BaseActivity extends Activity {

	/**
	 * LockCountDownTimer.onFinish cancels this shared timer and sets lockExpired, so it has to
	 * hold that running timer when it finishes.
	 */
	public static LockCountDownTimer lockTimer;
	public static boolean lockExpired = false;
	public static boolean sessionExpired = false;
	/**
	 * ActivityHandler sets this to true on code 0 and false on code 1, from the network poll.
	 */
	public static boolean networkAvailable = true;
	/**
	 * onStop sets this when the app went to the background, and the next onStart of any screen
	 * clears it.
	 */
	public static boolean lockPending = false;
	protected SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	private ClosedActivityReceiver closedActivityReceiver;
	private ActivityManager activityManager;
	/**
	 * This is set first thing in onDestroy. The handler and showServerErrorDialog check it before
	 * showing anything.
	 */
	protected boolean isDestroyed;
	/**
	 * 显示dialog
	 */
	public Dialog progressDialog;// 弹出框
	/**
	 * The timer tasks post here to get off the java.util.Timer thread before they touch the UI.
	 */
	Handler uiHandler = new Handler();// UI的控制器
	private Timer pollTimer;// 轮询监察手机网络
	public Timer progressTimer;// 进度条开关
	public Activity activity = this;// 得到activity对象
	/**
	 * ActivityHandler case 666 increments progress and tick, and case 444 resets both to 0.
	 */
	int progress = 0;// 进度条的进度值
	int tick = 0;// 三个点动画的计数

	/**
	 * This is non-null while the network warning is open, and a non-null value blocks case 333
	 * from building a progress dialog.
	 */
	AlertMessageDialog messageDialog;

	/**
	 * The dialog uses only title and message, with a fixed button text. The other arguments are
	 * not passed to AlertMessageDialog.
	 */
	protected AlertMessageDialog createMessageDialog(String title,
			String message, String negativeText, String positiveText,
			boolean isNetworkDialog) {
		return new AlertMessageDialog(activity, title, message, "确定");
	}

	/**
	 * Non-generic, so that the generated X_ classes, which implement HasViews, override it too.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public void showToast(String value) {
		Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
	}

	protected void onNotify(String msgTitle) {
	}

	// 界面ui事件的处理
	@SuppressLint("HandlerLeak")
	protected Handler messageHandler = new ActivityHandler(this);
	
	
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
	 */
	private BroadcastReceiver finishReceiver = new FinishReceiver(this);

	/**
	 * Only the top task is inspected. The result is true when that task's top activity belongs to
	 * another package, and false for an empty list. It relies on activityManager, which onCreate
	 * sets.
	 */
	public boolean isAppInBackground() {
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);
		boolean isInBg = !tasks.isEmpty()
				&& !tasks.get(0).topActivity.getPackageName().equals(
						getPackageName());
		return isInBg;
	}

	/**
	 * 启动网络监察的timer
	 */
	protected void startPollTimer() {
		// The first check runs immediately, then one runs every 3000 ms until onStop cancels the
		// timer.
		pollTimer = new Timer();
		long poll = 3000;
		pollTimer.schedule(new NetworkPollTask(this), 0, poll);
	}

	/**
	 * 启动进度条的timer
	 */
	protected void startProgressTimer() {
		// Ticks start immediately and repeat every 500 ms. Each tick ends up as handler code 666.
		progressTimer = new Timer();
		long poll = 500;
		progressTimer.schedule(new ProgressTickTask(this), 0, poll);
	}

	public void dismissProgressDialog() {
		// Dismissal goes through the handler as code 444, so it runs on the handler's thread in
		// order after earlier messages.
		messageHandler.sendEmptyMessage(444);
	}

	public void showProgressDialog() {
		Message msg = Message.obtain();
		msg.what = 333;
		msg.obj = null;
		messageHandler.sendEmptyMessage(333);
	}

	/**
	 * Each part is built by string concatenation, so a null ID becomes the text "null" and
	 * hashCode cannot fail. The UUID's high 64 bits come from the ANDROID_ID hash, and its low
	 * bits combine the device-ID hash shifted left 32 with the SIM-serial hash. The returned value
	 * is CommonUtils.md5 of the UUID's text form.
	 */
	public String getDeviceUuid() {
		final TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ Settings.Secure.getString(
						getContentResolver(),
						Settings.Secure.ANDROID_ID);
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();
		getResources().getString(R.string.app_name);
		CommonUtils.getAppVersion(this);
		deviceId = CommonUtils.md5(deviceId);
		return deviceId;
	}

	protected void showServerErrorDialog() {
		if (!isDestroyed) {
			// Code 555 shows the alert on the handler's thread.
			messageHandler.sendEmptyMessage(555);
		}
	}

	/**
	 * When the session is not logged in, this shows a timeout dialog whose button closes it and
	 * opens login. It returns true so the caller can stop what it was doing.
	 */
	public boolean checkSessionExpired() {
		boolean expired = !UserSession.isLoggedIn();
		if (expired) {
			new AlertMessageDialog(this, "温馨提示", "登录超时,请重新登录", "确定",
					new LogoutClickListener(this));
		}
		return expired;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The user agent is read under the same "mUserAgent" key that onSaveInstanceState writes,
		// and the session is restored before super.onCreate runs.
		if (savedInstanceState != null) {
			LoginBean.UserAgent savedUserAgent = (LoginBean.UserAgent) savedInstanceState
					.getSerializable("mUserAgent");
			if (savedUserAgent != null) {
				UserSession.setUserAgent(savedUserAgent);
			}
		}
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so subclasses
		// must call setContentView after this super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//手机锁屏之后的广播
		IntentFilter intentFilter = new IntentFilter();
		// finishReceiver gets the custom "finish" action as well as screen-off and screen-on
		// events.
		intentFilter.addAction("finish");
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(finishReceiver, intentFilter);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		isDestroyed = false;

	}

	@Override
	protected void onDestroy() {
		// The flag is set before teardown, so handler messages still queued for this activity see
		// it.
		isDestroyed = true;
		unregisterReceiver(finishReceiver);
		if (closedActivityReceiver != null) {
			unregisterReceiver(closedActivityReceiver);
			closedActivityReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		IntentFilter localIntentFilter1 = new IntentFilter("root_closed_activity");
		// One receiver instance is reused for all registrations. onDestroy unregisters it.
		if (closedActivityReceiver == null) {
			closedActivityReceiver = new ClosedActivityReceiver(this);
		}
		registerReceiver(closedActivityReceiver, localIntentFilter1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The user agent is saved so onCreate can restore it if the process is recreated.
		if (UserSession.getUserAgent() != null) {
			outState.putSerializable("mUserAgent", UserSession.getUserAgent());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		// A new poll timer starts on every start, and onStop cancels it. Without that, stop and
		// start cycles would leave extra timers running.
		startPollTimer();

	
			// On the lock-pattern and password pages the pending lock is only cleared, so those
			// pages never reopen the unlock page on top of themselves.
			if((this instanceof MoreLockPwdActivityStep1_) || ( this instanceof MoreLockPwdActivityStep2_) || (this instanceof LoginPwdActivity_)) {
				//1.在手势页面中
				lockPending = false;
			} else {
				//2.不在手势密码中,新拉起页面页,锁屏了,则打开解锁页面
				if(lockPending) {
					lockPending= false;// 置为false
					// The lock settings are kept per user, in a preferences file named after the
					// user's ID number followed by "GUE_PWD" and opened with mode 0. LoginTimes is
					// reset to 0 each time a pending lock is handled.
					SharedPreferences sharedPreferences = getSharedPreferences(UserSession.getIdNumber()+"GUE_PWD", 0);
					boolean isSetGuePwd = sharedPreferences.getBoolean("IS_SET_GUE_PWD", false);
					boolean isOpenGuePwd = sharedPreferences.getBoolean("IS_OPEN_GUE_PWD", false);
					sharedPreferences.edit().putInt("LoginTimes", 0).commit();
					System.out
							.println(" shareDate.getInt(LoginTimes, -1)= "+ sharedPreferences.getInt("LoginTimes", -1));
					// The unlock page opens only when a gesture password is both set and switched
					// on and the user is logged in. A MoreLockActivity_ that opens it also
					// finishes itself.
					if (isSetGuePwd && isOpenGuePwd && UserSession.isLoggedIn()) {
						LoginPwdActivity_.intentBuilder(this).start();
						if (this instanceof MoreLockActivity_) {
							finish();
						}
					}
				}
			}
		
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Both timers are cancelled and both dialogs closed, so no poll or tick messages reach a
		// stopped activity.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		if (messageDialog != null) {
			messageDialog.close();
			messageDialog = null;
		}
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
		
		// 应用退到后台时,回到前台需要先打开解锁页面
		if(isAppInBackground()) {
			lockPending = true;
		}
		
	}
}
