/*
 * Collects the account-opening details that the bank record passed in the intent as chinaPayDetail
 * does not hold, checks them, and posts them with that record to the addAccount endpoint.
 * initViews reads the record and, when the network is available, loads the occupation dictionary
 * into the spinner. onClick then drives the expiry picker, the long-term toggle, the risk test and
 * submission. submitForm fills accountForm from the inputs and stops at the first failing check
 * with a dialog. Only when every check passes does submitAccount send the request, and
 * goToNextStep opens the next screen if the reply is accepted.
 */
package cn.com.garbeNo.open_account;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.bean.DictBean;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PhoneValidator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.TitledDatePickerDialog;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OpenAccountInfoActivity extends BaseActivity
{
  protected TextView titleView;

  protected ImageView backImage;

  protected TextView customerNameView;

  protected TextView idNoView;

  protected TextView riskView;

  protected Button riskButton;

  protected EditText mobileInput;

  protected EditText emailInput;

  protected EditText addressInput;

  protected EditText zipcodeInput;

  protected Button expiryButton;

  protected EditText passwordInput;

  protected EditText confirmPasswordInput;

  protected Spinner jobSpinner;

  protected CheckBox longTermCheckBox;

  /**
   * Occupation entries from the dictionary response, in the same order as the spinner rows, so a
   * spinner position indexes this list directly.
   */
  protected ArrayList<DictBean.Items> jobItems;

  /**
   * Bank and identity record read from the intent; it is null when the extra is missing, and the
   * risk and submit clicks check for that before use.
   */
  private QueryChinaPayAddBankBean.MerOpentradeacco chinaPayDetail;
  private String sex;
  private String mobile;
  /**
   * Holds the checked values between submitForm and submitAccount, and is reused on every submit
   * attempt.
   */
  private OpenAccountForm accountForm = new OpenAccountForm();
  /**
   * Builds the spinner adapter; with null items it starts empty, which lets fillJobSpinner add
   * entries one at a time.
   */
  private ArrayAdapter<String> createJobAdapter(String[] items)
  {
    ArrayAdapter adapter;
    if (items == null)
      adapter = new ArrayAdapter(this, R.layout.my_simple_spinner_item);
    else
      adapter = new ArrayAdapter(this, R.layout.my_simple_spinner_item, items);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    return adapter;
  }

  private String getTrimmedText(EditText editText) {
    return editText.getText().toString().trim();
  }

  /**
   * Shows the given warning and returns true when the string is null or empty, so callers return
   * at once on true.
   */
  private boolean checkEmpty(String string, String message) {
    if (TextUtils.isEmpty(string)) {
      new AlertMessageDialog(this, "温馨提示", message, "确定");
      return true;
    }
    return false;
  }

  /**
   * Formats the current date as yyyy-MM-dd and parses it back, which drops the time of day and
   * gives the millis of local midnight today; it returns 0 if either step throws.
   */
  public static long getTodayMillis()
  {
    long mills = 0L;
    try
    {
      String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      try
      {
        Date date = sdf.parse(dateStr);
        mills = date.getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return mills;
  }

  private void showAccountInfoError()
  {
    new AlertMessageDialog(this, "温馨提示", "获取开户信息失败！", "确定");
  }

  private void submitForm()
  {
    // With nothing selected, the dictionary is requested again so the spinner can be filled.
    if (this.jobSpinner.getSelectedItem() == null) {
      new AlertMessageDialog(this, "温馨提示", "请选择一个职业！", "确定");
      loadJobDict();
    } else {
      DictBean.Items item = this.jobItems.get(this.jobSpinner.getSelectedItemPosition());
      Log.v("OpenAccountActivity2", "当前选择的职业为：" + item.toString());
      this.accountForm.workCode = item.key;
      this.accountForm.mobile = getTrimmedText(this.mobileInput);
      this.accountForm.email = getTrimmedText(this.emailInput);
      this.accountForm.address = getTrimmedText(this.addressInput);
      this.accountForm.zipcode = getTrimmedText(this.zipcodeInput);
      // Both passwords are lowercased before any check, so "Abc123" and "ABC123" match each other
      // and are stored as "abc123".
      this.accountForm.tradePassword = toLowerCase(getTrimmedText(this.passwordInput));
      String confirmPassword = toLowerCase(getTrimmedText(this.confirmPasswordInput));
      this.accountForm.validDate = this.expiryButton.getText().toString().trim();
      if ((!(this.longTermCheckBox.isChecked())) && (checkEmpty(this.accountForm.validDate, "证件有效期不能为空"))) {
        return;
      }
      // Expiry becomes yyyyMMdd: "2030-01-05" turns into "20300105", and text without a dash is
      // cleared to an empty string.
      if (this.longTermCheckBox.isChecked()) {
        // long-term identity document
        this.accountForm.validDate = "99991231";
      } else if (this.accountForm.validDate.contains("-")) {
        this.accountForm.validDate = this.accountForm.validDate.replace("-", "");
      } else {
        this.accountForm.validDate = "";
      }

      // The risk level must be set, and riskView is filled only by onActivityResult when the risk
      // test returns.
      if (checkEmpty(this.riskView.getText().toString(), "请测试风险偏好")) {
        return;
      }
      // Checks run in screen order, and the first failure shows its message and ends the submit.
      if (checkEmpty(this.accountForm.mobile, "手机号码不能为空")) {
        return;
      }
      if (!(PhoneValidator.isValidMobile(this.accountForm.mobile))) {
        new AlertMessageDialog(this, "温馨提示", "您输入的手机号码格式有误，请重新输入！", "确定");
        return;
      }
      if (checkEmpty(this.accountForm.email, "电子邮件不能为空")) {
        return;
      }
      if (!(PhoneValidator.isValidEmail(this.accountForm.email))) {
        new AlertMessageDialog(this, "温馨提示", "您输入的Email格式有误，请重新输入！", "确定");
        return;
      }
      if (checkEmpty(this.accountForm.address, "通讯地址不能为空")) {
        return;
      }
      if (checkEmpty(this.accountForm.zipcode, "邮政编码不能为空")) {
        return;
      }
      if (checkEmpty(this.accountForm.tradePassword, "设置交易密码不能为空")) {
        return;
      }
      // A password shorter than 6 or longer than 8 characters is rejected here.
      if (this.accountForm.tradePassword.length() < 6 || this.accountForm.tradePassword.length() > 8) {
        new AlertMessageDialog(this, "温馨提示", "交易密码必须为6-8位", "确定");
        return;
      }
      // the trade password may only contain letters and digits
      char[] arrayOfChar = this.accountForm.tradePassword.toCharArray();
      for (char c : arrayOfChar) {
        if (!(('a' <= c) && (c <= 'z')) && 
          (!(('A' <= c) && (c <= 'Z'))) && 
          (!(('0' <= c) && (c <= '9')))) {
          new AlertMessageDialog(this, "温馨提示", "交易密码只能是数字和字母", "确定");
          return;
        }
      }
      if (checkEmpty(confirmPassword, "确认交易密码不能为空")) {
        return;
      }
      if (!(this.accountForm.tradePassword.equals(confirmPassword))) {
        new AlertMessageDialog(this, "温馨提示", "两次输入的密码不一致，请重新输入", "确定");
        return;
      }
      submitAccount();
    }
  }

  /**
   * Checking the long-term box clears the chosen expiry date, while unchecking it leaves the
   * button text as it is.
   */
  protected void onLongTermChanged(CompoundButton view, boolean isChecked) {
    switch (view.getId()) {
    case R.id.open_account_step2_long_term_check_box:
      if (isChecked)
        this.expiryButton.setText("");
    }
  }

  /**
   * Copies the string, replacing each uppercase character with its lowercase form; null gives an
   * empty string.
   */
  public String toLowerCase(String str)
  {
    StringBuffer sb = new StringBuffer();
    if (str != null) {
      for (int i = 0; i < str.length(); ++i) {
        char c = str.charAt(i);
        if (Character.isUpperCase(c))
          sb.append(Character.toLowerCase(c));
        else {
          sb.append(c);
        }
      }
    }
    return sb.toString();
  }

  protected void goToNextStep(String message)
  {
    // Opens the next account-opening screen only when CommonUtils accepts the response.
    if (CommonUtils.checkResponseSuccess(this, message))
      OpenAccountActivity3_.createIntent(this).start();
  }

  /**
   * Ignores replies that CommonUtils rejects. Otherwise it parses DictBean JSON, takes the items
   * of the first dict_nary entry as jobItems and fills the spinner. It shows the server error
   * dialog if parsing throws or if the bean, body, dict_nary or items are null.
   */
  protected void parseDictResponse(String message)
  {
    if (CommonUtils.checkResponseSuccess(this, message))
    {
      DictBean dictBean = null;
      try
      {
        dictBean = new Gson().fromJson(message, DictBean.class);
      } catch (Exception e) {
        showServerErrorDialog();
        Logger.logDebug("OpenAccountActivity2", "Gson解析数据时发生异常");
        e.printStackTrace();
        return;
      }
      if ((dictBean != null) && (dictBean.body != null) && (dictBean.body.dict_nary != null) && (dictBean.body.dict_nary.get(0).items != null)) {
        this.jobItems = dictBean.body.dict_nary.get(0).items;
        fillJobSpinner();
      } else {
        showServerErrorDialog(); } 
    }
  }

  /**
   * Without the chinaPayDetail extra, only the error dialog is shown and the name, ID and mobile
   * fields stay unset; with it, they are filled from the intent.
   */
  protected void initViews()
  {
    MobclickAgent.onEvent(this, "event_open_account_input_info");
    this.titleView.setText("开户");
    this.backImage.setVisibility(View.GONE);
    Intent intent = getIntent();
    this.chinaPayDetail = intent.getParcelableExtra("chinaPayDetail"); 
	if(this.chinaPayDetail==null){
        showAccountInfoError();
    }else{
	   Logger.logInfo("OpenAccountActivity2", "开户信息 chinaPayDetail：" + this.chinaPayDetail.toString());
    this.sex = intent.getStringExtra("sex");
    this.mobile = intent.getStringExtra("moblie");
    this.mobileInput.setText(this.mobile);
    this.customerNameView.setText(this.chinaPayDetail.customerappellation);
    this.idNoView.setText(this.chinaPayDetail.identitynobank);
    // The occupation list is requested here only when the network is available; submitForm
    // requests it again if nothing is selected.
    if (this.networkAvailable)
      loadJobDict(); 
	}
  }

  /**
   * Posts the bank record and the form values to addAccount, with parameters built by
   * CommonUtils.buildRequestParams from the app version, device id and session key, then hands the
   * reply to goToNextStep. Any exception is logged and shown as a server error.
   */
  protected void submitAccount() {
    showProgressDialog();
    try {
      Map<String, String> params = new HashMap<String, String>();

      params.put("customerappellation", this.chinaPayDetail.customerappellation);
      params.put("bankserial", this.chinaPayDetail.bankserial);
      params.put("identityno", this.chinaPayDetail.identitynobank);
      params.put("bankacco", this.chinaPayDetail.bankacco);
      params.put("identitytype", this.chinaPayDetail.identitytypebank);
      params.put("capitalmode", this.chinaPayDetail.capitalmode);
      // tradePassword was already lowercased by submitForm, so lowercasing it again leaves it
      // unchanged.
      params.put("tradepassword", toLowerCase(this.accountForm.tradePassword));
      params.put("bankname", this.chinaPayDetail.bankname);

      params.put("sex", this.sex);
      params.put("workcode", this.accountForm.workCode);
      params.put("communicationaddr", this.accountForm.address);
      params.put("email", this.accountForm.email);
      params.put("zipcode", this.accountForm.zipcode);
      params.put("handset", this.accountForm.mobile);
      // invalidate carries the yyyyMMdd date, 99991231 for a long-term document, or an empty
      // string.
      params.put("invalidate", this.accountForm.validDate);

      params.put("cpflag", this.chinaPayDetail.cpflag);
      params.put("custstat", this.chinaPayDetail.custstat);
      params.put("custcardstat", this.chinaPayDetail.custcardstat);
      params.put("detailcapitalmode", this.chinaPayDetail.detailcapitalmode);
      String url = "https://app.fund.example/api/addAccount.ac";

      String message = FormHttpClient.requestString(url, CommonUtils.buildRequestParams(url, params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

      Logger.logInfo("OpenAccountActivity2", "json = " + message);

      goToNextStep(message);
    } catch (Exception e) {
      AppUtils.logThrowable(e);
      showServerErrorDialog();
    }
    // The progress dialog is dismissed after both success and failure, because this line runs
    // after the try/catch.
    dismissProgressDialog();
  }

  /**
   * Requests the dictionary named by the occupation key and passes the reply to parseDictResponse;
   * failures are only logged, leaving the spinner as it was.
   */
  protected void loadJobDict() {
    showProgressDialog();
    try {
      Map<String, String> params = new HashMap<String, String>();
      params.put("dictName", "职业");

      String api = "https://app.fund.example/api/queryDictionary.ac";

      // requestUrl is only written to the log; the request itself posts the parameters to api.
      String requestUrl = CommonUtils.buildRequestUrl(api, params, CommonUtils.getAppVersion(this), CommonUtils.getAppVersion(this), getDeviceUuid());
      String message = FormHttpClient.requestString(api, CommonUtils.buildRequestParams(api, params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

      Logger.logInfo("OpenAccountActivity2", "字典接口：" + requestUrl);
      Logger.logInfo("OpenAccountActivity2", message);

      parseDictResponse(message);
    } catch (Exception e) {
      AppUtils.logThrowable(e);
    }
    dismissProgressDialog();
  }

  /**
   * Adds each item's value in list order, which keeps spinner positions aligned with jobItems
   * indexes.
   */
  protected void fillJobSpinner() {
    ArrayAdapter<String> adapter = createJobAdapter(null);
    for (DictBean.Items item : this.jobItems)
      adapter.add(item.value);
    this.jobSpinner.setAdapter(adapter);
  }

  /**
   * One listener instance is shared by every date picker that onClick opens.
   */
  protected DatePickerDialog.OnDateSetListener dateSetListener = new OpenAccountDateSetListener(this);
  private TitledDatePickerDialog datePickerDialog;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request code 99 with resultCode -1, which is Activity.RESULT_OK, carries the chosen risk
    // level name in riskabilityName.
    switch (requestCode) {
    case 99:
      if (resultCode == -1)
        this.riskView.setText(data.getStringExtra("riskabilityName"));
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void onClick(View view)
  {
    switch (view.getId()) {
    case R.id.open_account_step2_expiry_button:
    {
      DateUtil dateUtil = new DateUtil();
      // The picker takes a zero-based month, so one is subtracted from DateUtil's month.
      this.datePickerDialog = new TitledDatePickerDialog(this, this.dateSetListener, dateUtil.getYear(), dateUtil.getMonth() - 1, dateUtil.getDay(), "请选择身份证有效期!");
      DatePicker mDatePicker = this.datePickerDialog.getDatePicker();
      // The minimum is today's midnight, so no past date can be chosen as the expiry.
      mDatePicker.setMinDate(getTodayMillis());
      this.datePickerDialog.show();
      break;
    }
    case R.id.open_account_step2_long_term_label:
      // Tapping the label toggles the box just as tapping the box itself would.
      this.longTermCheckBox.setChecked(!(this.longTermCheckBox.isChecked()));
      break;
    case R.id.open_account_step2_risk_button:
      // Both the risk test and submission need chinaPayDetail, so a missing record only shows the
      // error dialog again.
      if (this.chinaPayDetail == null) {
        showAccountInfoError();
      } else {
        ActivityNavigator.openOpenAccountRisk(this, this.chinaPayDetail.customerappellation, this.chinaPayDetail.identitynobank, true);
      }
      break;
    case R.id.open_account_step2_submit:
      if (this.chinaPayDetail == null) {
        showAccountInfoError();
      } else {
        submitForm();
      }
      break;
    case R.id.back_btn:
      finish();
      break;
    }
  }
}
