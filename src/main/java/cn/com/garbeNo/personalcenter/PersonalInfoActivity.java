/*
 * Drives a load, edit and submit cycle on one screen. initView sets the titles and calls
 * loadUserInfo, whose response goes through onUserInfoLoaded into the views. It also fills the
 * fields birthday, invalidateDate, sex and workcode, and five spinners built by fillSpinner from
 * the server's key/value lists. Clicks reach dispatchClick by view id and open date pickers,
 * switch the sex, toggle the long-term box or start a submit: checkForm, then showPasswordDialog,
 * whose confirm path ends in onPasswordConfirmed, submitUserInfo and onSubmitResult.
 * submitUserInfo reads the shared fields and the selected spinner entries as they stand at that
 * moment, and sends an empty key for any selection still null.
 */
package cn.com.garbeNo.personalcenter;

import com.google.gson.Gson;
import com.lantemex.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.UserInfoBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PhoneValidator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.TitledDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息界面. Loads the customer's data (UserInfoBean) and lets the contact details, birthday,
 * ID validity, sex and the five profile choices be changed; the change is sent with the trade
 * password. The risk level is retested on the risk screen.
 */
public class PersonalInfoActivity extends BaseActivity {

	/**
	 * Each URL is passed both as the request address and into CommonUtils' URL and parameter
	 * builders.
	 */
	private static final String QUERY_URL = "https://ehome.fund.example/app/service/queryUserInfo.ac";
	private static final String MODIFY_URL = "https://ehome.fund.example/app/service/modifyUserInfo.ac";
	/** invalidate value of a long-term identity document. */
	private static final String LONG_TERM = "99991231";

	protected ImageButton backButton;
	protected TextView titleText;
	protected RelativeLayout headerLayout;
	protected ImageView headerIcon;
	protected TextView loginText;
	protected LinearLayout hotlineLayout;
	protected TextView hotlineText;
	protected TextView nameText;
	protected TextView idNoText;
	protected ImageView sexMaleImage;
	protected ImageView sexFemaleImage;
	protected TextView birthdayText;
	protected Button validityButton;
	protected CheckBox longTermCheckBox;
	protected Spinner workSpinner;
	protected Spinner marriageSpinner;
	protected Spinner educationalSpinner;
	protected Spinner annualsalarySpinner;
	protected Spinner investexpSpinner;
	protected EditText mobileInput;
	protected EditText emailInput;
	protected EditText addressInput;
	protected EditText zipcodeInput;
	/**
	 * Shows the loaded risk level name; onActivityResult overwrites it with the risk screen's
	 * result.
	 */
	protected TextView riskView;
	protected Button submitButton;

	/** Trade password dialog; its cancel button hides the keyboard and dismisses it. */
	protected Dialog dialog;
	/**
	 * Replaced each time the dialog is built; onPasswordConfirmed reads whichever is current.
	 */
	protected EditText passwordInput;
	/** Logout confirmation of the header. */
	protected AlertMessageDialog messageDialog2;

	/** Birthday as yyyyMMdd. */
	protected String birthday = "";
	/** ID validity as yyyyMMdd; the long-term box overrides it. */
	protected String invalidateDate = "";
	/** "1" male, "0" female, as the other screens send it. */
	protected String sex = "1";
	/**
	 * Copied from the loaded record and possibly null; it is sent as an empty string when null.
	 */
	protected String workcode = "";
	/**
	 * Starts empty so the spinner loops run zero times when the server sends no list; a list is
	 * swapped in only when non-null.
	 */
	protected ArrayList<UserInfoBean.WorkcodeList> workcodeList = new ArrayList<UserInfoBean.WorkcodeList>();
	/**
	 * Null until set; submitUserInfo sends its key, or an empty string while null. The other
	 * selected fields follow the same rule.
	 */
	protected UserInfoBean.MarriageList selectedMarriage;
	protected ArrayList<UserInfoBean.MarriageList> marriageList = new ArrayList<UserInfoBean.MarriageList>();
	protected UserInfoBean.EducationalList selectedEducational;
	protected ArrayList<UserInfoBean.EducationalList> educationalList = new ArrayList<UserInfoBean.EducationalList>();
	protected UserInfoBean.AnnualsalaryList selectedAnnualsalary;
	protected ArrayList<UserInfoBean.AnnualsalaryList> annualsalaryList = new ArrayList<UserInfoBean.AnnualsalaryList>();
	protected UserInfoBean.InvestexpList selectedInvestexp;
	protected ArrayList<UserInfoBean.InvestexpList> investexpList = new ArrayList<UserInfoBean.InvestexpList>();

	/**
	 * Unknown ids fall through to default and do nothing.
	 */
	protected void dispatchClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			// The label comes from UserSession.getTitledName in initView; when it reads exactly 登录
			// (log in) the user is treated as logged out and the login screen opens, otherwise a
			// safe-logout confirmation is built.
			if ("登录".equals(loginText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				messageDialog2 = new AlertMessageDialog(this, "是否需要安全退出？",
						new NavigationConfirmClickListener(this), null);
			}
			break;
		case R.id.hotlineLayout:
			// The number is the part of the label after the first colon.
			String number = hotlineText.getText().toString().split(":")[1];
			// A label such as x:123:9 hands 123 to the call dialog; any text after a second colon
			// is dropped.
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), number, this);
			break;
		case R.id.info_sex_male:
			setSex("1");
			break;
		case R.id.info_sex_female:
			setSex("0");
			break;
		case R.id.info_birthday_text: {
			// toCalendar opens the picker on the stored birthday, or on today when none is set;
			// Calendar.MONTH is zero-based, like the month toCalendar stores.
			Calendar calendar = toCalendar(birthday);
			TitledDatePickerDialog picker = new TitledDatePickerDialog(this,
					new PersonalInfoBirthDateListener(this), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), "请选择出生日期");
			// No birthday later than now can be picked.
			picker.getDatePicker().setMaxDate(System.currentTimeMillis());
			picker.show();
			break;
		}
		case R.id.info_validity_button: {
			// A stored long-term value is treated like an empty one, so the picker starts on
			// today.
			Calendar calendar = toCalendar(invalidateDate);
			TitledDatePickerDialog picker = new TitledDatePickerDialog(this,
					new PersonalInfoDateListener(this), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), "请选择身份证有效期!");
			// Dates before today cannot be picked.
			picker.getDatePicker().setMinDate(toCalendar("").getTimeInMillis());
			// toCalendar with an empty string gives today at midnight, so today itself stays
			// selectable.
			picker.show();
			break;
		}
		case R.id.info_long_term_label:
			// The label toggles the box, so tapping either one changes the long-term choice.
			longTermCheckBox.setChecked(!longTermCheckBox.isChecked());
			break;
		case R.id.info_risk_button:
			ActivityNavigator.openRiskFromPersonalInfo(this);
			break;
		case R.id.info_submit_button:
			if (checkForm()) {
				// The password dialog opens only once checkForm passes; on failure checkForm shows
				// its own message.
				showPasswordDialog();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ticking long-term clears the picked validity date.
	 */
	protected void dispatchCheckedChange(CompoundButton view, boolean isChecked) {
		// Unchecking leaves invalidateDate empty, so a later checkForm asks for a date unless one
		// is picked.
		if (view.getId() == R.id.info_long_term_check && isChecked) {
			validityButton.setText("");
			invalidateDate = "";
		}
	}

	private void setSex(String value) {
		sex = value;
		// Both images are set on every call so exactly one looks checked; any value other than "0"
		// marks male.
		sexMaleImage.setBackgroundResource("0".equals(value) ? R.drawable.bc_option_uncheck : R.drawable.bc_option_check);
		sexFemaleImage.setBackgroundResource("0".equals(value) ? R.drawable.bc_option_check : R.drawable.bc_option_uncheck);
	}

	/**
	 * A yyyyMMdd date as a calendar at midnight; today for an empty or unreadable value.
	 */
	private Calendar toCalendar(String date) {
		DateUtil today = new DateUtil();
		Calendar calendar = Calendar.getInstance();
		// clear() drops the time fields, so the result sits at midnight; DateUtil's month is
		// one-based, hence the minus one.
		calendar.clear();
		calendar.set(today.getYear(), today.getMonth() - 1, today.getDay());
		// Digits 0-3 give the year, 4-5 the month (minus one for Calendar) and 6-7 the day;
		// anything else, including the long-term marker, keeps today.
		if (date != null && date.matches("\\d{8}") && !LONG_TERM.equals(date)) {
			calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)) - 1,
					Integer.parseInt(date.substring(6, 8)));
		}
		return calendar;
	}

	/** yyyyMMdd as yyyy-MM-dd; other text unchanged. */
	private static String toDashed(String date) {
		// For example 12345678 becomes 1234-56-78; null yields an empty string.
		if (date != null && date.matches("\\d{8}")) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
		}
		return date == null ? "" : date;
	}

	private static String text(EditText editText) {
		// Trimmed, so input of only spaces counts as empty in checkForm.
		return editText.getText().toString().trim();
	}

	/**
	 * Shows the first failed check in a dialog and returns false.
	 */
	private boolean checkForm() {
		String message = null;
		// Checks run top to bottom and only the first failing one is reported; a ticked long-term
		// box skips the validity check, and each field is tested for emptiness before its format.
		if (!longTermCheckBox.isChecked() && TextUtils.isEmpty(invalidateDate)) {
			message = "证件有效期不能为空";
		} else if (TextUtils.isEmpty(text(mobileInput))) {
			message = "手机号码不能为空";
		} else if (!PhoneValidator.isValidMobile(text(mobileInput))) {
			message = "您输入的手机号码格式有误，请重新输入！";
		} else if (TextUtils.isEmpty(text(emailInput))) {
			message = "电子邮件不能为空";
		} else if (!PhoneValidator.isValidEmail(text(emailInput))) {
			message = "您输入的Email格式有误，请重新输入！";
		} else if (TextUtils.isEmpty(text(addressInput))) {
			message = "通讯地址不能为空";
		} else if (TextUtils.isEmpty(text(zipcodeInput))) {
			message = "邮政编码不能为空";
		}
		if (message != null) {
			new AlertMessageDialog(this, "温馨提示", message, "确定");
			return false;
		}
		return true;
	}

	/**
	 * Builds a fresh dialog on every call; its confirm button and the keyboard's done key both
	 * lead to onPasswordConfirmed.
	 */
	protected void showPasswordDialog() {
		dialog = new Dialog(this, R.style.Dialog);
		dialog.setContentView(R.layout.dialog_input);
		// Cancelable, so the back key can close the dialog without submitting.
		dialog.setCancelable(true);
		dialog.show();
		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		TextView confirm = (TextView) dialog.findViewById(R.id.tv_ok);
		TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
		// Overwrites passwordInput so later reads use this dialog's field.
		passwordInput = (EditText) dialog.findViewById(R.id.et_content);
		passwordInput.setOnEditorActionListener(new ImeDoneSubmitListener(this));
		title.setText("请输入基金交易密码");
		passwordInput.setHint("密码");
		confirm.setOnClickListener(new PersonalInfoSubmitClickListener(this));
		cancel.setOnClickListener(new DialogDismissClickListener(this));
	}

	/**
	 * An empty password keeps the dialog open with a prompt; otherwise the change is sent.
	 */
	protected void onPasswordConfirmed() {
		String tradePassword = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(tradePassword)) {
			showToast("请输入基金交易密码");
			return;
		}
		// The keyboard is hidden before dismiss, while the dialog is still showing.
		CommonUtils.hideKeyboard(activity, dialog);
		dialog.dismiss();
		// The password is handed on directly and is not kept in a field.
		submitUserInfo(tradePassword);
	}

	protected void initView() {
		titleText.setText("个人信息");
		// Set before loading so the login check in dispatchClick sees the current label.
		loginText.setText(UserSession.getTitledName());
		loadUserInfo();
	}

	/**
	 * 查询客户资料. Runs the request on the calling thread.
	 */
	protected void loadUserInfo() {
		showProgressDialog();
		try {
			// This URL only feeds the log line; the request goes to QUERY_URL with parameters
			// built from the same inputs.
			String url = CommonUtils.buildRequestUrl(QUERY_URL, null, CommonUtils.getAppVersion(this),
					getDeviceUuid(), UserSession.getSessionKey());
			String json = FormHttpClient.requestString(QUERY_URL, CommonUtils.buildRequestParams(QUERY_URL, null,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterInfoActivity", "查询客户资料：" + url);
			Logger.logInfo("PersonalCenterInfoActivity", "查询客户资料json：" + json);
			// This runs inside the try, so an exception while filling the views is logged just
			// like a network failure.
			onUserInfoLoaded(json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		// Outside the try, so the progress dialog closes on failure as well.
		dismissProgressDialog();
	}

	protected void onUserInfoLoaded(String json) {
		// On a failed response nothing on screen changes; how the failure is shown is left to
		// checkResponseSuccess.
		if (!CommonUtils.checkResponseSuccess(this, json)) {
			return;
		}
		UserInfoBean bean;
		try {
			bean = new Gson().fromJson(json, UserInfoBean.class);
		} catch (Exception e) {
			showServerErrorDialog();
			Logger.logDebug("PersonalCenterInfoActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		// A missing body or list counts as a server error, while an empty list only gets a 暂无数据
		// (no data) toast.
		if (bean == null || bean.body == null || bean.body.user_info == null) {
			showServerErrorDialog();
			return;
		}
		if (bean.body.user_info.isEmpty()) {
			showToast("暂无数据");
			return;
		}
		// Only the first record is shown.
		UserInfoBean.UserInfo info = bean.body.user_info.get(0);
		nameText.setText(info.customerappellation);
		// idnostr is preferred when non-empty, otherwise the raw idno is shown.
		idNoText.setText(TextUtils.isEmpty(info.idnostr) ? info.idno : info.idnostr);
		setSex("0".equals(info.sex) ? "0" : "1");
		birthday = info.birthday == null ? "" : info.birthday;
		birthdayText.setText(toDashed(birthday));
		// The long-term marker ticks the box and leaves invalidateDate empty; submitUserInfo then
		// sends the marker because the box is ticked.
		if (LONG_TERM.equals(info.invalidate)) {
			longTermCheckBox.setChecked(true);
		} else {
			invalidateDate = info.invalidate == null ? "" : info.invalidate;
			validityButton.setText(toDashed(invalidateDate));
		}
		mobileInput.setText(info.handset);
		emailInput.setText(info.email);
		addressInput.setText(info.communicationaddr);
		zipcodeInput.setText(info.zipcode);
		riskView.setText(info.riskabilityName);

		workcode = info.workcode;
		// A list replaces the stored one only when present, so a missing list keeps the previous
		// contents.
		if (info.workcodeList != null) {
			workcodeList = info.workcodeList;
		}
		if (info.marriageList != null) {
			marriageList = info.marriageList;
		}
		if (info.educationalList != null) {
			educationalList = info.educationalList;
		}
		if (info.annualsalaryList != null) {
			annualsalaryList = info.annualsalaryList;
		}
		if (info.investexpList != null) {
			investexpList = info.investexpList;
		}
		// Each spinner lists the values in list order, so a position indexes its list; the
		// customer's current key is preselected.
		List<String> values = new ArrayList<String>();
		int selected = 0;
		for (UserInfoBean.WorkcodeList item : workcodeList) {
			// The position is values.size() before adding, which is the item's index. With keys A,
			// B, C and current key B, selected becomes 1; no match keeps 0, and with duplicate
			// keys the last match wins.
			if (item.key != null && item.key.equals(info.workcode)) selected = values.size();
			values.add(item.value);
		}
		// Each spinner gets its own listener class.
		fillSpinner(workSpinner, values, selected, new SpinnerKeySelectListener(this));
		values = new ArrayList<String>();
		selected = 0;
		for (UserInfoBean.MarriageList item : marriageList) {
			if (item.key != null && item.key.equals(info.marriage)) selected = values.size();
			values.add(item.value);
		}
		fillSpinner(marriageSpinner, values, selected, new SpinnerValueSelectListener(this));
		values = new ArrayList<String>();
		selected = 0;
		for (UserInfoBean.EducationalList item : educationalList) {
			if (item.key != null && item.key.equals(info.educational)) selected = values.size();
			values.add(item.value);
		}
		fillSpinner(educationalSpinner, values, selected, new SpinnerOptionSelectListener(this));
		values = new ArrayList<String>();
		selected = 0;
		for (UserInfoBean.AnnualsalaryList item : annualsalaryList) {
			if (item.key != null && item.key.equals(info.annualsalary)) selected = values.size();
			values.add(item.value);
		}
		fillSpinner(annualsalarySpinner, values, selected, new SpinnerItemSelectListener(this));
		values = new ArrayList<String>();
		selected = 0;
		for (UserInfoBean.InvestexpList item : investexpList) {
			if (item.key != null && item.key.equals(info.investexp)) selected = values.size();
			values.add(item.value);
		}
		fillSpinner(investexpSpinner, values, selected, new SpinnerEntrySelectListener(this));
	}

	private void fillSpinner(Spinner spinner, List<String> values, int selected,
			android.widget.AdapterView.OnItemSelectedListener listener) {
		// my_simple_spinner_item draws the closed spinner, and the platform's dropdown item draws
		// the open list.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// An empty list has no position to select, so setSelection is skipped.
		if (!values.isEmpty()) {
			spinner.setSelection(selected);
		}
		// The listener is attached only after the initial selection is set.
		spinner.setOnItemSelectedListener(listener);
	}

	/**
	 * 修改客户资料. Runs the request on the calling thread; the password goes only into the request.
	 */
	protected void submitUserInfo(String tradePassword) {
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Text fields are sent trimmed; date, sex and code fields are sent as stored.
			params.put("handset", text(mobileInput));
			params.put("email", text(emailInput));
			params.put("communicationaddr", text(addressInput));
			params.put("zipcode", text(zipcodeInput));
			params.put("sex", sex);
			params.put("birthday", birthday);
			// A ticked box sends the long-term marker, whatever date was picked.
			params.put("invalidate", longTermCheckBox.isChecked() ? LONG_TERM : invalidateDate);
			// Null codes and selections go into the map as empty strings rather than nulls.
			params.put("workcode", workcode == null ? "" : workcode);
			params.put("marriage", selectedMarriage == null ? "" : selectedMarriage.key);
			params.put("educational", selectedEducational == null ? "" : selectedEducational.key);
			params.put("annualsalary", selectedAnnualsalary == null ? "" : selectedAnnualsalary.key);
			params.put("investexp", selectedInvestexp == null ? "" : selectedInvestexp.key);
			params.put("tradepassword", tradePassword);
			// buildRequestParams adds the app version, device UUID and session key to params.
			String json = FormHttpClient.requestString(MODIFY_URL, CommonUtils.buildRequestParams(MODIFY_URL, params,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			// The request carries the password, so only the address is logged.
			Logger.logInfo("PersonalCenterInfoActivity", "修改客户资料：" + MODIFY_URL);
			Logger.logInfo("PersonalCenterInfoActivity", "修改客户资料json：" + json);
			// Called on this thread inside the try, so a failure while showing the result is
			// logged too.
			onSubmitResult(json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		// Reached on success and failure alike.
		dismissProgressDialog();
	}

	protected void onSubmitResult(String json) {
		// Only success shows a dialog; the screen is not reloaded, so the fields keep the edited
		// values.
		if (CommonUtils.checkResponseSuccess(this, json)) {
			new AlertMessageDialog(this, "温馨提示", "个人信息修改成功", "确定");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The risk screen, opened with request code 99, returns the new level's name.
		if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
			riskView.setText(data.getStringExtra("riskabilityName"));
		}
	}
}
