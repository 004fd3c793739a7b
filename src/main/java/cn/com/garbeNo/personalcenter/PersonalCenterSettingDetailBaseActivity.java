/*
 * Screen logic for changing a fund investment plan. initData fills the header from the ValuBean in
 * the intent and builds a weekday spinner, and onViewClicked routes back, login, three cycle
 * options and submit by view id. Each option rebuilds the spinner and sets cycleUnit and
 * tradeCycle, while the spinner listeners write the chosen day into selectedDay. Submit validates
 * the amount and day, then opens a password dialog whose confirm path runs confirmPassword and
 * then submitChangePlan, which posts the change and closes the screen with RESULT_OK on success.
 */
package cn.com.garbeNo.personalcenter;

import com.lantemex.AppUtils;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.ValuQueryBean.ValuBean;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterSettingDetailBaseActivity extends BaseActivity {
	protected AlertMessageDialog exitConfirmDialog;
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView userNameText;
	protected ImageView headerIcon;
	protected RelativeLayout headerLayout;
	protected RelativeLayout bodyLayout;
	protected Button submitButton;
	protected ImageView firstOptionIcon;
	protected ImageView secondOptionIcon;
	protected ImageView thirdOptionIcon;
	protected Spinner dateSpinner;
	/**
	 * Read from the intent in initData; submitChangePlan takes tradeacco, xyh, zzrq and
	 * maxsuccessnum from it, so it has to be loaded before any submit.
	 */
	protected ValuBean valuBean;

	/**
	 * The defaults "1" and "2" equal what the fc_btn5 option sets, and they match the weekday
	 * spinner that initData builds.
	 */
	protected String cycleUnit = "1";// 周期单位(0为月；1为周)
	protected String tradeCycle = "2";// 交易周期
	protected EditText amountEdit;// 基金金额 申购用
	protected TextView fundNameText;
	protected TextView fundCodeText;
	protected TextView bankText;
	protected EditText passwordEdit;

	/**
	 * 0 blocks submit. The spinner listeners write this field directly, which is why it is
	 * package-visible. Weekday rows store position + 1, and month rows store the position itself.
	 */
	int selectedDay = 0;// 选择的交易日
	/**
	 * Set in initData from DateUtil, where any value above 28 is replaced by 1, and passed to
	 * initDaySpinner.
	 */
	protected int luckyDay = 1;

	/**
	 * Builds the monthly list: a prompt at row 0, then days 1 to 28 at rows 1 to 28, so each row's
	 * position equals its day number.
	 */
	private void initDaySpinner(int endNumber) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.add("挑选一个您的幸运日吧");
		for (int i = 1; i <= 28; i++) {
			adapter.add("每月第" + i + "日");
		}

		dateSpinner.setAdapter(adapter);
		dateSpinner.setOnItemSelectedListener(new DayOfMonthSelectListener(this));
	}

	/**
	 * Builds the weekday list: a prompt at row 0, then Monday to Friday at rows 1 to 5, which
	 * WeekdaySelectListener stores as 2 to 6.
	 */
	private void initWeekdaySpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.add("挑选一个您的幸运日吧");
		adapter.add("星期一");
		adapter.add("星期二");
		adapter.add("星期三");
		adapter.add("星期四");
		adapter.add("星期五");
		dateSpinner.setAdapter(adapter);
		dateSpinner.setOnItemSelectedListener(new WeekdaySelectListener(this));
	}

	/**
	 * Each option tap replaces the spinner adapter and its listener, so the day list always
	 * matches the chosen cycle.
	 */
	protected void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			// The header text doubles as the login state: the login label starts the login screen,
			// and any other text offers the exit dialog.
			if("登录".equals(userNameText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				// Keeping the dialog in exitConfirmDialog lets ExitConfirmClickListener close it
				// later.
				exitConfirmDialog = new AlertMessageDialog(this, "是否需要安全退出？", new ExitConfirmClickListener(this), null);
			}

			break;
		case R.id.fc_btn4:
			firstOptionIcon.setBackgroundResource(R.drawable.option_button_selected);
			secondOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			thirdOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			initWeekdaySpinner();
			cycleUnit = "1";
			tradeCycle = "1";
			break;

		case R.id.fc_btn5:
			firstOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			secondOptionIcon.setBackgroundResource(R.drawable.option_button_selected);
			thirdOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			initWeekdaySpinner();
			cycleUnit = "1";
			tradeCycle = "2";
			break;

		case R.id.fc_btn6:
			firstOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			secondOptionIcon.setBackgroundResource(R.drawable.option_button_unselected);
			thirdOptionIcon.setBackgroundResource(R.drawable.option_button_selected);
			// This is the only option that switches to the monthly list and sets cycle unit "0".
			initDaySpinner(luckyDay);
			cycleUnit = "0";
			tradeCycle = "1";
			break;
		case R.id.submit_btn: {
			// The checks run in order and stop at the first failure: empty, a leading or trailing
			// dot, less than 100, then no day. For example, "99.5" gets the minimum notice, while
			// "150" with a chosen day opens the password dialog.
			String amount = amountEdit.getText().toString();

			if (TextUtils.isEmpty(amount)) {
				new AlertMessageDialog(this, "温馨提示", "请输入买入金额", "确定");
			} else if (amount.startsWith(".") || amount.endsWith(".")) {
				new AlertMessageDialog(this, "温馨提示", "请正确输入买入金额", "确定");
			} else {
				Double amounts = Double.valueOf(Double.parseDouble(amount));
				if (amounts < 100) {
					new AlertMessageDialog(this, "温馨提示", "最低买入100元", "确定");
				} else {
					onNotify("day===" + selectedDay);
					if (selectedDay == 0) {
						new AlertMessageDialog(this, "温馨提示", "请选择扣款时间", "确定");
					} else {
						showPasswordDialog();
					}
				}
			}

			break;
		}
		default:
			break;
		}
	}

	/**
	 * Progress is shown for the whole call. The normal path and any exception both reach
	 * handleSubmitResult, the exception path with null, and the progress dialog is dismissed after
	 * either.
	 */
	protected void submitChangePlan(String tradePassword) {

		showProgressDialog();

		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("tradeacco", valuBean.tradeacco);
			params.put("xyh", valuBean.xyh);
			params.put("state", "A");
			params.put("cycleunit", cycleUnit); // 周期单位(0为月；1为周)
			params.put("jyzq", tradeCycle);// 交易周期

			params.put("jyrq", selectedDay + "");
			params.put("zzrq", valuBean.zzrq);
			params.put("applysum", amountEdit.getText().toString());
			params.put("tradepassword", tradePassword);

			// TextUtils.isEmpty also treats null as empty, so a null or empty maxsuccessnum is
			// sent as "0".
			if (!TextUtils.isEmpty(valuBean.maxsuccessnum)) {
				params.put("maxsuccessnum", valuBean.maxsuccessnum);
			} else {
				params.put("maxsuccessnum", "0");
			}

			// the logged request URL must not contain the trade password
			Map<String, String> loggedParams = new HashMap<String, String>(params);
			loggedParams.put("tradepassword", "******");
			String url = CommonUtils.buildRequestUrl("https://ehome.fund.example/fundapp/trade/tradeChange.ac", loggedParams,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			// The request is built from the unmasked params, so the server still receives the real
			// password; only the logged URL uses the masked copy.
			String json = FormHttpClient.requestString("https://ehome.fund.example/fundapp/trade/tradeChange.ac",
					CommonUtils.buildRequestParams("https://ehome.fund.example/fundapp/trade/tradeChange.ac", params,
							CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

			Logger.logInfo("PersonalCenterSettingDetailActivity", "变更定投申购协议：" + url);
			Logger.logInfo("PersonalCenterSettingDetailActivity", "变更定投申购协议json：" + json);

			handleSubmitResult(json);

		} catch (Exception e) {
			AppUtils.logThrowable(e);
			handleSubmitResult(null);
		}

		dismissProgressDialog();
	}

	/**
	 * Acts only when CommonUtils.checkResponseSuccess accepts json, which is null after a failed
	 * request. Otherwise nothing further happens here.
	 */
	protected void handleSubmitResult(String json) {
		if (CommonUtils.checkResponseSuccess(this, json)) {

			setResult(RESULT_OK);
			showToast("变更成功");
			finish();
		}
	}

	/**
	 * Writes to the bound views, so it has to run after they exist. It also loads valuBean from
	 * the "valuBean" extra before any submit can read it.
	 */
	protected void initData() {
		titleText.setText("变更定投计划");
		userNameText.setText(UserSession.getTitledName());
		valuBean = (ValuBean) getIntent().getSerializableExtra("valuBean");
		fundNameText.setText(valuBean.fundname);
		fundCodeText.setText(valuBean.fundcode);
		bankText.setText(valuBean.bankname + "-" + valuBean.bankacco);

		luckyDay = new DateUtil().getDay();
		if (luckyDay > 28) {
			luckyDay = 1;
		}

		// The screen starts with the weekday list, which matches the default cycleUnit "1".
		initWeekdaySpinner();
	}

	/**
	 * Replaced on each showPasswordDialog call, and the cancel and confirm paths dismiss whichever
	 * dialog is current.
	 */
	protected Dialog passwordDialog;

	/**
	 * Builds a fresh dialog each time and shows it, then looks up its views, which setContentView
	 * has already inflated. The confirm button and the keyboard action both lead to
	 * confirmPassword.
	 */
	protected void showPasswordDialog() {

		passwordDialog = new Dialog(this, R.style.custom_dialog);
		passwordDialog.setContentView(R.layout.buy_confirm);
		passwordDialog.setCancelable(true);
		passwordDialog.show();

		TextView notice = (TextView) passwordDialog.findViewById(R.id.notice);
		TextView confirmButton = (TextView) passwordDialog.findViewById(R.id.confirm_btn);
		TextView cancelButton = (TextView) passwordDialog.findViewById(R.id.cancel_btn);
		passwordEdit = (EditText) passwordDialog.findViewById(R.id.fund_tradepassword);
		passwordEdit.setOnEditorActionListener(new PasswordEditorActionListener(this));

		notice.setText("请输入基金交易密码");
		passwordEdit.setHint("密码");

		confirmButton.setOnClickListener(new PasswordConfirmClickListener2(this));
		cancelButton.setOnClickListener(new PasswordCancelClickListener(this));
	}

	/**
	 * Input is trimmed, so "  " counts as empty: it shows a toast and keeps the dialog open.
	 * Otherwise the dialog closes before submitChangePlan starts.
	 */
	protected void confirmPassword() {
		String tradePassword = passwordEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(tradePassword)) {
			passwordDialog.dismiss();
			submitChangePlan(tradePassword);
		} else {
			showToast("请输入基金交易密码");
		}
	}
}
