/*
 * Drives the first step of account opening: the user picks a bank from a list loaded from the
 * server, enters card number, name, ID number and phone, optionally gets and verifies an SMS code,
 * and submits. Each request method shows a progress dialog, calls FormHttpClient synchronously,
 * logs, and hands the JSON string to a matching on...Result method. That method checks and parses
 * the string with Gson, then either shows an AlertMessageDialog or moves to the next request. The
 * chain runs requestSmsCode, verifySmsCode, submitOpenAccount, the ChinaPay SDK, and then
 * queryChinaPayResult, which onResume also starts when the SDK reports code "0000". A successful
 * query opens step two with the merchant account, sex and phone.
 */
package cn.com.garbeNo.open_account;

import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.BankListBean;
import cn.com.garbeNo.bean.OpenAccoBean;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;
import cn.com.garbeNo.bean.SendMSGBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.ChinaPayHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.IdCardValidator;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PhoneValidator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.hxcr.chinapay.util.Utils;
import com.lantemex.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class OpenAccountActivity extends BaseActivity {

    protected ImageButton backButton;
    protected TextView titleText;
    protected TextView rightTitleText;
    protected ImageView headerImage;
    protected RelativeLayout hintLayout;
    protected ImageView footerImage;
    protected EditText bankCardEdit;
    protected EditText nameEdit;
    protected EditText idCardEdit;
    protected Spinner bankSpinner;
    protected LinearLayout sexMaleLayout;
    protected LinearLayout sexFemaleLayout;
    protected EditText phoneEdit;
    protected ImageView sexMaleImage;
    protected ImageView sexFemaleImage;
    protected LinearLayout verifyCodeLayout;
    protected EditText verifyCodeEdit;
    protected Button sendCodeButton;
    protected ImageView verifyCodeImage;
    protected ImageView agreementImage;
    protected TextView agreementLinkText;
    protected Button submitButton;

    // Dialogs
    protected AlertMessageDialog resultDialog;
    protected AlertMessageDialog alertDialog;

    // Server data
    protected String bankSerial;
    /**
     * Name of the bank chosen in the spinner, set together with bankSerial in submitOpenAccount
     * from the same bankList entry and sent as bankname.
     */
    protected String bankName;
    /**
     * Result of the ChinaPay bind query; a non-null value ends polling and is passed on to step
     * two.
     */
    protected QueryChinaPayAddBankBean.MerOpentradeacco merchantAccount;
    /**
     * Order id from the first chinapay entry of the open-account answer; queryChinaPayResult sends
     * it as merOrderId, so it must be set before any result query runs.
     */
    protected String merOrderId;
    protected int pendingState;

    // State variables
    protected boolean agreementChecked = true;
    /**
     * Banks from the server; the spinner adapter is filled in the same order, so a spinner
     * position is an index into this list.
     */
    protected ArrayList<BankListBean.CardList> bankList = new ArrayList<BankListBean.CardList>();
    /**
     * Sex sent to the server and to step two: "1" is what the male option sets and "0" the female
     * one; it defaults to "1".
     */
    protected String sex = "1";

    /**
     * Number of follow-up bind queries made for the current order; 0 marks the first query, which
     * is the only one that shows the progress dialog.
     */
    protected int queryRetryCount = 0;

    protected String emptyText = "";
    protected boolean flagEnabled = true;

    /**
     * Seconds left in the SMS code countdown; startCountdown sets it to 120.
     */
    int countdownSeconds = 0;
    /**
     * The handler is a VerifyCodeHandler built in the constructor; its message 1 updates the
     * send-code button with the remaining seconds and message 2 resets it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = null;
    /**
     * Timer running the countdown task; kept in a field so onDestroy and the handler can cancel
     * it.
     */
    Timer countdownTimer;
    /**
     * Open type chooses the flow: "3" skips the SMS code, "2" skips the ChinaPay SDK and queries
     * the result directly, and any other value, such as the initial "1", goes through both.
     */
    String openType = "1";

    /**
     * The handler keeps a reference to this activity so it can change sendCodeButton and cancel
     * countdownTimer.
     */
    public OpenAccountActivity() {
        super();
        this.handler = new VerifyCodeHandler(OpenAccountActivity.this);
    }

    /**
     * Hides the soft keyboard using the window token of the currently focused view, and does
     * nothing when the input method manager reports no active input.
     */
    public static void hideKeyboard(Activity ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 检查数据的有效性
     * @return boolean 是否有效
     */
    private boolean validateInput() {
        // 银行卡号判空
        if (TextUtils.isEmpty(this.bankCardEdit.getText().toString().replace(" ", "").trim())) {
            // Spaces are stripped before the empty check, so a card field holding only separators
            // counts as empty. Each failed check builds an AlertMessageDialog with its own message
            // and returns false, so only the first problem is reported.
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "银行卡号不能为空", "确定", null);
            return false;
        }
        // 真实姓名判空
        if (TextUtils.isEmpty(this.nameEdit.getText().toString())) {
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "真实姓名不能为空", "确定", null);
            return false;
        }
        // 身份证号判空
        if (TextUtils.isEmpty(this.idCardEdit.getText().toString())) {
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "身份证号不能为空", "确定", null);
            return false;
        }
        // IDs shorter than 15 characters are rejected before IdCardValidator runs; for example, a
        // 14-digit entry gets the same message as an invalid one.
        if (this.idCardEdit.getText().toString().length() < 15) {
            // 身份证号位长不对
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请输入正确的身份证号", "确定", null);
            return false;
        }
        try {
            // 不是有效的身份证号
            if (!IdCardValidator.isValidIdCard(this.idCardEdit.getText().toString())) {
                this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请输入正确的身份证号", "确定", null);
                return false;
            }
        } catch (ParseException e) {
            // A ParseException from the validator is reported as a server error, not as a bad ID.
            showServerErrorDialog();
            Logger.logDebug("OpenAccountActivity1",
                    "验证身份证号时发生异常");
            e.printStackTrace();
            return false;
        }

        // 手机号判空
        if (TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请输入您在银行预留手机号", "确定", null);
            return false;
        }
        // 是否有效手机号
        if (!PhoneValidator.isValidMobile(this.phoneEdit.getText().toString())) {
            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请输入正确的手机号码", "确定", null);
            return false;
        }
        // Reached only when card, name, ID and phone all pass; the verify code and the agreement
        // are checked by the caller, and the bank choice in submitOpenAccount.
        return true;
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // A new Timer is created on each call; the task runs at once and then every 1000 ms, with
        // countdownSeconds reset to 120.
        countdownTimer = new Timer();
        countdownSeconds = 120;
        CountdownTimerTask tt = new CountdownTimerTask(this);
        countdownTimer.schedule(tt, 0, 1000);
    }

    /**
     * Routes clicks by view id. Both the send-code and next buttons run validateInput first, so an
     * SMS code is only requested for a phone that passed validation.
     */
    protected void handleClick(View view) {
        switch (view.getId()) {
            // 开户页面 左箭头 事件
            case R.id.back_btn :
                OpenAccountActivity.this.hideKeyboard(OpenAccountActivity.this);
                finish();
                break;
            // 获取验证码 事件
            case R.id.bind_card_get_verify_code_button :
                if (OpenAccountActivity.this.validateInput()) {
                    // 请求获取验证码接口
                    this.requestSmsCode();
                }
                break;
            // 同意协议 事件
            case R.id.open_account_step1_agreement_check_image :
                // Toggles the agreement flag and swaps the check image; the flag is read when the
                // next button is pressed.
                if (this.agreementChecked) {
                    this.agreementChecked = false;
                    this.agreementImage.setBackgroundResource(R.drawable.bc_option_uncheck);
                } else {
                    this.agreementChecked = true;
                    this.agreementImage.setBackgroundResource(R.drawable.bc_option_check);
                }
                break;
            //协议URL
            case R.id.open_account_step1_agreement_link_text :
                ActivityNavigator.openAccountAgreement(this.activity);
                break;
            // 下一步 事件
            case R.id.open_account_step1_next_button :
                if (this.validateInput()) {
                    // 开户类型为 3 时不校验验证码
                    if ("3".equals(this.openType) || !TextUtils.isEmpty(this.verifyCodeEdit.getText().toString())) {
                        if (this.agreementChecked) {
                            // 如果同意协议
                            if (!"3".equals(this.openType)) {
                                // 先校验短信验证码
                                this.verifySmsCode();
                            } else {
                                // 提交开户请求给服务端
                                this.submitOpenAccount();
                            }
                        } else {
                            this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请阅读并同意协议", "确定", null);
                        }
                    } else {
                        this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "请输入验证码", "确定", null);
                    }
                }
                break;
            // 男、女 选择事件
            case R.id.open_account_step1_sex_male :
                // Each sex option stores its code, checks its own image and unchecks the other, so
                // exactly one is shown as selected.
                this.sex = "1";
                this.sexMaleImage
                        .setBackgroundResource(R.drawable.bc_option_check);
                this.sexFemaleImage
                        .setBackgroundResource(R.drawable.bc_option_uncheck);
                break;
            case R.id.open_account_step1_sex_female :
                this.sex = "0";
                this.sexFemaleImage
                        .setBackgroundResource(R.drawable.bc_option_check);
                this.sexMaleImage
                        .setBackgroundResource(R.drawable.bc_option_uncheck);
                break;
            default :
                break;
        }
    }

    /**
     * 格式化银行卡号
     * @param bankCardNumber
     * @return String
     */
    public String formatCardNumber(String bankCardNumber) {
        // Groups the characters in blocks of four separated by spaces. "123" (n=0) is returned
        // unchanged; "123456" (n=1, m=2) becomes "1234 56"; "1234" (n=1, m=0) becomes "1234 " with
        // a trailing space; "1234567890" (n=2, m=2) becomes "1234 5678 90"; "12345678" (n=2, m=0)
        // becomes "1234 5678 ", also with a trailing space.
        String formattedString = bankCardNumber;
        int n = bankCardNumber.length() / 4; // 银行卡的长度除以4的商
        int m = bankCardNumber.length() % 4; // 银行卡的长度除以4的余数
        // 银行卡长度至少为4
        if (n > 0) {
            if (n == 1 && m != 0) { // 如果商为1 并且余数不为0
                formattedString = bankCardNumber.substring(0, 4) + " "
                        + bankCardNumber.substring(4, bankCardNumber.length());
            } else {
                formattedString = bankCardNumber + " ";
            }
            // For two or more groups the result of the branch above is discarded and rebuilt: the
            // loop moves four characters at a time from the front, and any remainder is appended
            // without a trailing space.
            if (n > 1 && m != 0) { // 银行卡长度大于8，那么长度除以4的余数不为0
                formattedString = "";
                for (int i = 0; i < n; i++) {
                    formattedString += bankCardNumber.substring(0, 4) + " ";
                    bankCardNumber = bankCardNumber.substring(4,
                            bankCardNumber.length());
                }
                formattedString += bankCardNumber;
            } else if (n > 1 && m == 0) { // 银行卡长度不小于8，并且刚好为4的倍数
                formattedString = "";
                for (int i = 0; i < n; i++) {
                    formattedString += bankCardNumber.substring(0, 4) + " ";
                    bankCardNumber = bankCardNumber.substring(4,
                            bankCardNumber.length());
                }
            }
        }
        return formattedString;
    }

    // 银行卡列表请求
    protected void onBankListResult(String result) {
        // 异常判断处理
        if (CommonUtils.checkResponseSuccess(OpenAccountActivity.this, result)) {
            BankListBean data = null;
            try {
                // 解析json格式字符串
                data = new Gson().fromJson(result,
                        BankListBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("OpenAccountActivity1",
                        "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // 非空判断
            if (data != null && data.body != null
                    && data.body.bank_list != null
                    && data.body.bank_list.cardlist != null) {
                // 获取银行卡列表
                this.bankList = data.body.bank_list.cardlist;
                // 填充银行卡下拉列表
                this.fillBankSpinner();
            } else {
                showServerErrorDialog();
            }
        }
    }

    // 获取验证码请求
    protected void onSendSmsResult(String result) {
        // 异常判断处理
        if (CommonUtils.checkResponseSuccess(OpenAccountActivity.this, result)) {
            SendMSGBean data = null;
            try {
                // 解析json格式字符串
                data = new Gson().fromJson(result,
                        SendMSGBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("OpenAccountActivity1",
                        "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // The answer counts only when body.contents.result is non-empty. The outcome is then
            // read from status.resp_code: "0" starts the 120-second countdown and shows the sent
            // notice, and any other code shows resp_msg.
            if (data != null && data.body != null && data.body.contents != null
                    && !TextUtils.isEmpty(data.body.contents.result)) {
                if ("0".equals(data.status.resp_code)) {
                    // 获取验证码后，开始计时
                    this.startCountdown();
                    // 验证码已发送
                    this.resultDialog = new AlertMessageDialog(
                            OpenAccountActivity.this, "温馨提示", "验证码已发送", "确定",
                            new ForwardClickListenerOne(
                                    OpenAccountActivity.this));
                } else {
                    this.resultDialog = new AlertMessageDialog(
                            OpenAccountActivity.this, "温馨提示",
                            data.status.resp_msg, "确定",
                            new ForwardClickListenerTwo(
                                    OpenAccountActivity.this));
                }
            } else {
                showServerErrorDialog();
            }
        }
    }

    // 验证短信码请求
    protected void onVerifySmsResult(String result) {
        // 异常判断处理
        if (CommonUtils.checkResponseSuccess(OpenAccountActivity.this, result)) {
            SendMSGBean data = null;
            try {
                // 解析json格式字符串
                data = new Gson().fromJson(result,
                        SendMSGBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("OpenAccountActivity1",
                        "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // 非空判断
            if (data != null && data.body != null && data.body.contents != null
                    && !TextUtils.isEmpty(data.body.contents.result)) {
                // The result is a code and a message joined by "&". For "0&..." the account is
                // submitted; for "1&wrong code" the dialog shows "wrong code".
                String[] result_arr = data.body.contents.result.split("&");
                String code = result_arr[0];
                String msg = result_arr[1];
                if (!"0".equals(code)) {
                    this.resultDialog = new AlertMessageDialog(
                            OpenAccountActivity.this, "温馨提示", msg, "确定",
                            new ForwardClickListenerThree(
                                    OpenAccountActivity.this));
                } else {
                    // 提交开户请求给服务端
                    this.submitOpenAccount();
                }
            } else {
                showServerErrorDialog();
            }
        }
    }

    // 提交开户请求
    protected void onOpenAccountResult(String result) {
        // 异常判断处理
        if (CommonUtils.checkResponseSuccess(OpenAccountActivity.this, result)) {
            OpenAccoBean data = null;
            try {
                // 解析json格式字符串
                data = new Gson().fromJson(result,
                        OpenAccoBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("OpenAccountActivity1",
                        "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // 非空判断
            if (data == null) {
                showServerErrorDialog();
            } else {
                // Only the first chinapay entry is used, and with an empty list nothing further
                // happens. Its merorderid is stored before either branch so the later result query
                // can find the order.
                if (data.body.chinapay.size() > 0) {
                    OpenAccoBean.XmlStrDetail detail = data.body.chinapay.get(0);
                    this.merOrderId = detail.merorderid;
                    // For any openType except "2", the entry's xmlStr goes to the ChinaPay SDK and
                    // the result is queried later from onResume; type "2" queries at once.
                    if (!"2".equals(this.openType)) {
                        // 调用银联支付SDK，进行跳转
                        String xmlStr = detail.xmlStr;
                        ChinaPayHelper
                                .startInitializeActivity(this.activity, xmlStr);
                    } else {
                        this.queryChinaPayResult();
                    }
                }
            }
        }
    }

    // 查询银联结果
    protected void onQueryBindResult(String result) {
        // 异常判断处理
        if (CommonUtils.checkResponseSuccess(OpenAccountActivity.this, result)) {
            QueryChinaPayAddBankBean data = null;
            try {
                // 解析json格式字符串
                data = new Gson().fromJson(result,
                        QueryChinaPayAddBankBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("OpenAccountActivity1",
                        "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // 非空判断
            if (data == null) {
                showServerErrorDialog();
            } else {
                this.merchantAccount = data.body.merOpentradeacco;
                // 非空判断
                if (this.merchantAccount != null) {
                    dismissProgressDialog();
                    MobclickAgent.onEvent(OpenAccountActivity.this, "event_open_account_band_card");
                    ActivityNavigator.openAccountStep2(OpenAccountActivity.this, this.merchantAccount, this.sex, this.phoneEdit.getText().toString());
                    this.queryRetryCount = 0;
                } else if (this.queryRetryCount < 1000) {
                    this.queryRetryCount += 1;
                    this.queryChinaPayResult();
                } else {
                    dismissProgressDialog();
                    this.queryRetryCount = 0;
                    this.alertDialog = new AlertMessageDialog(OpenAccountActivity.this, "温馨提示", "系统忙，请稍后再试", "确定");
                }
            }
        } else {
            // A failed response check ends polling here by closing the progress dialog, since
            // queryChinaPayResult never closes it itself.
            dismissProgressDialog();
        }
    }

    /*
     * 初始化各种控件
     */
    protected void initViews() {
        // Underlines the agreement link and attaches CardNumberTextWatcher to the card field.
        // Banks are loaded only when networkAvailable is set; otherwise the spinner stays empty.
        MobclickAgent.onEvent(OpenAccountActivity.this, "event_open_account");
        this.titleText.setText("开户");
        this.hintLayout.setVisibility(View.INVISIBLE);
        this.agreementLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.agreementLinkText.getPaint().setAntiAlias(true);
        this.bankCardEdit.addTextChangedListener(new CardNumberTextWatcher(
                OpenAccountActivity.this));
        // 网络可用的情况下才能加载银行卡列表
        if (networkAvailable) {
            this.loadBankList();
        }
    }

    /*
     * 加载银行卡列表
     */
    protected void loadBankList() {
        // Shows the progress dialog, requests the bank list and hands the string to
        // onBankListResult. Any exception is only logged, and the dialog is closed in every case
        // because the dismiss call sits after the try block.
        this.showProgressDialog();
        // 请求银行卡列表服务端数据
        try {
            String url = CommonUtils.buildRequestUrl("https://api.fund.example/app/service/queryPrepareOrder.ac", null, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey());
            String result = FormHttpClient.requestString("https://api.fund.example/app/service/querybankList1.ac",
                    CommonUtils.buildRequestParams("https://api.fund.example/app/service/querybankList1.ac", null, CommonUtils.getAppVersion(this), this.getDeviceUuid(), ""));
            Logger.logInfo("OpenAccountActivity1", "开户：开户银行列表：" + url);
            Logger.logInfo("OpenAccountActivity1", "开户：开户银行列表json：" + result);
            this.onBankListResult(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        this.dismissProgressDialog();
    }

    /*
     * 填充银行卡下拉列表
     */
    protected void fillBankSpinner() {
        // Names are added in bankList order so that the selected position maps back to bankList in
        // submitOpenAccount. The selection listener is attached only when the list exists;
        // otherwise the spinner gets the empty adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.bc_bank_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 非空判断
        if (this.bankList != null) {
            for (BankListBean.CardList cardList : this.bankList) {
                adapter.add(cardList.bankname);
            }
            this.bankSpinner.setAdapter(adapter);
            this.bankSpinner.setOnItemSelectedListener(new BankSelectionListener(OpenAccountActivity.this));
        } else {
            this.bankSpinner.setAdapter(adapter);
        }
    }

    /*
     * 请求获取短信验证码接口
     */
    protected void requestSmsCode() {
        // Sends only the phone number; the same map builds both the logged URL and the form
        // parameters.
        this.showProgressDialog();
        try {
            String url;
            Map<String, String> param = new HashMap<String, String>();
            param.put("telephone", phoneEdit.getText().toString());
            url = CommonUtils.buildQueryUrl("https://api.fund.example/app/service/sendMessage.ac", param);
            String result = FormHttpClient.requestString("https://api.fund.example/app/service/sendMessage.ac",
                    CommonUtils.buildQueryParams("https://api.fund.example/app/service/sendMessage.ac", param));
            Logger.logInfo("OpenAccountActivity1", "获取短信验证码接口：" + url);
            Logger.logInfo("OpenAccountActivity1", "获取短信验证码接口json：" + result);
            this.onSendSmsResult(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        this.dismissProgressDialog();
    }

    /*
     * 请求校验短信验证码接口
     */
    protected void verifySmsCode() {
        // Sends the phone and the typed code. A passing answer calls submitOpenAccount from inside
        // onVerifySmsResult, before this method's own dismiss call runs.
        this.showProgressDialog();
        try {
            String url;
            Map<String, String> param = new HashMap<String, String>();
            param.put("telephone", phoneEdit.getText().toString());
            param.put("verifyCode", verifyCodeEdit.getText().toString());
            url = CommonUtils.buildQueryUrl("https://api.fund.example/app/service/verifyMessage.ac", param);
            String result = FormHttpClient.requestString("https://api.fund.example/app/service/verifyMessage.ac",
                    CommonUtils.buildQueryParams("https://api.fund.example/app/service/verifyMessage.ac", param));
            Logger.logInfo("OpenAccountActivity1", "开户：短信校验接口: " + url);
            Logger.logInfo("OpenAccountActivity1", "开户：短信校验接口json：" + result);
            this.onVerifySmsResult(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        this.dismissProgressDialog();
    }

    /*
     * 提交开户请求给服务端
     */
    protected void submitOpenAccount() {
        this.showProgressDialog();
        try {
            String url;
            Map<String, String> param = new HashMap<String, String>();
            // 过滤银行卡字符中空格和字符串两端空格
            param.put("bankacco", bankCardEdit.getText().toString().replace(" ", "").trim());
            param.put("customerappellation", nameEdit.getText().toString());
            param.put("identitytype", "0");
            param.put("identityno", idCardEdit.getText().toString());
            // The spinner position picks the bank. A position outside bankList stops the submit,
            // for example -1 when nothing is selected, or any position when the list failed to
            // load.
            int index = this.bankSpinner.getSelectedItemPosition();
            if (index < 0 || index >= this.bankList.size()) {
                // No bank list came, so the answer is taken as empty: the server-busy dialog.
                this.onOpenAccountResult(null);
                this.dismissProgressDialog();
                return;
            }
            this.bankSerial = this.bankList.get(index).bankserial;
            this.bankName = this.bankList.get(index).bankname;
            param.put("bankserial", this.bankSerial);
            param.put("bankname", this.bankName);
            param.put("sex", this.sex);
            param.put("mobile", phoneEdit.getText().toString());
            param.put("email", "");
            param.put("busintype", "");
            url = CommonUtils.buildRequestUrl("https://api.fund.example/app/service/queryChinaPay.ac", param, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey());
            Logger.logInfo("OpenAccountActivity1", "开户：2.21获取客户端url：" + url);
            String result = FormHttpClient.requestString("https://api.fund.example/app/service/getClientMessage.ac",
                    CommonUtils.buildRequestParams("https://api.fund.example/app/service/getClientMessage.ac", param, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("OpenAccountActivity1", "开户：2.21获取客户端用来调用银联插件的报文 json：" + result);
            this.onOpenAccountResult(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        this.dismissProgressDialog();
    }

    /*
     * 查询银联结果
     */
    protected void queryChinaPayResult() {
        String result;
        // Only the first query of a round shows the progress dialog; retries from
        // onQueryBindResult run with queryRetryCount above 0 and reuse it. Closing it is left to
        // onQueryBindResult.
        if (this.queryRetryCount == 0) {
            this.showProgressDialog();
        }
        try {
            String url;
            Map<String, String> param = new HashMap<String, String>();
            // merOrderId is the one stored by onOpenAccountResult.
            param.put("merOrderId", this.merOrderId);
            url = CommonUtils.buildRequestUrl("https://api.fund.example/app/service/queryChinaPay.ac", param, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey());
            result = FormHttpClient.requestString("https://api.fund.example/app/service/queryChinaPay.ac",
                    CommonUtils.buildRequestParams("https://api.fund.example/app/service/queryChinaPay.ac", param, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("OpenAccountActivity1", "开户：2.31查询银联开户结果信息接口 ：" + url);
            Logger.logInfo("OpenAccountActivity1", "2.31查询银联开户结果信息接口 json：" + result);
            this.onQueryBindResult(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no more ticks run against a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // 查询银联开户的结果
        String result = ChinaPayHelper.extractRespCode(Utils.getPayResult());
        if (!TextUtils.isEmpty(result)) {
            if ("0000".equals(result)) {
                this.queryChinaPayResult();
            }
        }
        super.onResume();
    }
}
