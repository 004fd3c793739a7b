/*
 * Adds a bank card to the signed-in user's account through a ChinaPay flow. initView loads the
 * bank list into the spinner; the get-code button checks the card number and phone and requests an
 * SMS code, starting a 120-second countdown. Submit verifies the SMS code and then requests the
 * ChinaPay message, except for verification type "3", which requests it directly. For types other
 * than "2" that message launches the ChinaPay plugin, and onResume starts polling once the plugin
 * reports "0000"; type "2" polls at once. A found result is posted to the add-trade-account
 * service, and a parsed reply finishes the activity with RESULT_OK.
 */
package cn.com.garbeNo.personalcenter;

import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.garbeNo.bean.BankListBean.CardList;
import cn.com.garbeNo.bean.OpenAccoBean;
import cn.com.garbeNo.bean.OpenAccoBean.XmlStrDetail;
import cn.com.garbeNo.bean.OpenTradeAccoBean;
import cn.com.garbeNo.bean.QueryChinaPayAddBankBean;
import cn.com.garbeNo.bean.SendMSGBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.ChinaPayHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.PhoneValidator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.hxcr.chinapay.util.Utils;
import com.lantemex.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Every request method waits for its HTTP reply inside the call, showing the progress dialog
 * before it and dismissing it after, and hands the body to a matching handle method that parses it
 * with Gson.
 */
public class PersonalCenterAddBankCardActivity extends BaseActivity {

    protected ImageButton backButton;

    protected TextView loginText;

    protected TextView titleText;

    protected RelativeLayout headerLayout;

    /**
     * Its text must contain ':'; the part after the first ':' is dialed when the hotline row is
     * tapped.
     */
    protected TextView accountLabel;

    protected ImageView arrowIcon;

    protected LinearLayout bankLayout;

    protected Button submitButton;

    /**
     * Shown for every verification type except "3", which collects no phone, code or consent.
     */
    protected LinearLayout agreementLayout;

    protected EditText bankCardEdit;

    protected Spinner bankSpinner;

    protected ImageView bankIcon;

    protected EditText phoneEdit;

    /**
     * Its text and clickability are driven by CountdownHandler while the SMS countdown runs.
     */
    protected Button getCodeButton;

    protected EditText verifyCodeEdit;

    protected TextView agreementLink;

    protected ImageView agreeCheck;

    /**
     * Holds the latest plain notice; each check that fails replaces it with a new dialog.
     */
    protected AlertMessageDialog tipDialog;
    /**
     * SafeExitClickListener and CodeSentDismissListener close the dialog through this field, so it
     * must still refer to the dialog whose button was pressed.
     */
    protected AlertMessageDialog confirmDialog;
    protected String[] bankNames = {"招商银行", "交通银行", "中信银行", "工商银行", "中国银行"};
    protected ArrayList<String> bankNameList = new ArrayList<String>();
    /**
     * Replaced by the server's card list; spinner position i is entry i, which BankSelectListener
     * and submitOpenAccount rely on.
     */
    protected ArrayList<CardList> bankCards = new ArrayList<CardList>();
    /**
     * Starts true, so the submit check passes until the agreement box is tapped; each tap flips it
     * and swaps the box image.
     */
    protected boolean agreed = true;
    /**
     * Created by each startCountdown; cancelled when the count reaches zero, on handler message 2,
     * and in onDestroy.
     */
    Timer countdownTimer;
    int countdownSeconds = 0;
    /**
     * Latest account details returned by the result query; passed on to openAccount.
     */
    protected QueryChinaPayAddBankBean.MerOpentradeacco merOpentradeacco;
    /**
     * Order id from the first ChinaPay entry of the open-account reply; the result query sends it.
     */
    protected String merOrderId;
    /**
     * Count of result queries that came back without an answer. The progress dialog is shown only
     * while it is 0, and it returns to 0 on success, when giving up or when a query fails.
     */
    protected int retryCount = 0;
    /**
     * Starts as "1" and takes the selected bank's non-empty type. "3" skips the phone, code and
     * agreement checks and sends the session phone; "2" polls the result without launching the
     * plugin; any other value launches it.
     */
    String verifyType = "1";

    /**
     * Routes taps by view id; a failed check only shows a dialog and sends no request.
     */
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bind_card_get_verify_code_button:
                if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
                    tipDialog = new AlertMessageDialog(this, "温馨提示", "请输入银行卡号", "确定", null);
                } else if (validatePhone()) {
                    sendSmsCode();
                }
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
                    tipDialog = new AlertMessageDialog(this, "温馨提示", "请输入银行卡号", "确定", null);
                } else if (!"3".equals(verifyType)) {
                    if (validatePhone()) {
                        if (!agreed) {
                            confirmDialog = new AlertMessageDialog(
                                    PersonalCenterAddBankCardActivity.this,
                                    "温馨提示", "请阅读并同意《安达理财电子交易协议》",
                                    "确定", null);
                        } else if (TextUtils.isEmpty(verifyCodeEdit.getText()
                                .toString())) {
                            tipDialog = new AlertMessageDialog(
                                    PersonalCenterAddBankCardActivity.this,
                                    "温馨提示", "请输入验证码", "确定", null);
                        } else {
                            verifySmsCode();
                        }
                    }
                } else {
                    submitOpenAccount();
                }
                break;
            case R.id.agreeCheck:
                if (agreed) {
                    agreeCheck.setBackgroundResource(R.drawable.agreement_uncheck);
                    agreed = false;
                } else {
                    agreeCheck.setBackgroundResource(R.drawable.agreement_check);
                    agreed = true;
                }
                break;
            case R.id.agreementLink:
                ActivityNavigator.openElectronicTradeAgreement(activity);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.hotlineLayout:
                // For a label such as "Hotline:12345" the number is "12345"; a label without ':'
                // makes index 1 out of range.
                String number = accountLabel.getText().toString().split(":")[1];
                CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), number, this);
                break;
            case R.id.login_layout:
                // The log-in label means no session, so the login screen opens; any other label
                // asks for confirmation before a safe exit.
                if ("登录".equals(loginText.getText())) {
                    UserSession.startLoginActivity(this, true);
                } else {
                    confirmDialog = new AlertMessageDialog(
                            PersonalCenterAddBankCardActivity.this, "是否需要安全退出？",
                            new SafeExitClickListener(this), null);
                }

                break;
            default:
                break;

        }
    }

    /**
     * Empty and malformed numbers get the same notice; returns true only when PhoneValidator
     * accepts the text.
     */
    private boolean validatePhone() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            tipDialog = new AlertMessageDialog(this, "温馨提示", "请输入您在银行预留手机号", "确定", null);
        } else if (!(PhoneValidator.isValidPhone(phoneEdit.getText().toString()))) {
            tipDialog = new AlertMessageDialog(this, "温馨提示", "请输入您在银行预留手机号", "确定", null);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer task from posting further countdown ticks after the activity
        // is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Built with the activity, so its messages are handled on the thread that created the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CountdownHandler(this);

    @Override
    protected void onResume() {
        // Runs on every resume, including the first; polling starts only when the plugin's stored
        // result carries response code "0000".
        String data = Utils.getPayResult();
        String res1 = ChinaPayHelper.extractRespCode(data);
        if (!TextUtils.isEmpty(res1) && "0000".equals(res1)) {
            queryChinaPayResult();
        }
        super.onResume();
    }

    protected void initView() {
        titleText.setText("增加银行卡");
        loginText.setText(UserSession.getTitledName());
        //给agreementLink添加下划线
        TextPaint tp = agreementLink.getPaint();
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 设置抗锯齿
        tp.setAntiAlias(true);
        // The bank list is loaded before initView returns, since the request waits for its reply.
        loadBankList();
    }

    // 加载银行列表
    protected void loadBankList() {
        showProgressDialog();
        try {
            Map<String, String> bankParams = new HashMap<String, String>();
            bankParams.put("busitype", "OPENTRADEACCO");
            bankParams.put("dictname", "银行编号");

            // This URL is built only for the log line below; the request itself goes through
            // buildRequestParams with the session key.
            String bankUrl = CommonUtils.buildRequestUrl(
                    "https://ehome.fundapp.example/mobile/api/querybankList1.ac", bankParams,
                    CommonUtils.getAppVersion(PersonalCenterAddBankCardActivity.this),
                    getDeviceUuid(), "");
            String bankJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/querybankList1.ac",
                    CommonUtils.buildRequestParams("https://ehome.fundapp.example/mobile/api/querybankList1.ac", bankParams,
                            CommonUtils.getAppVersion(PersonalCenterAddBankCardActivity.this),
                            getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "增加银行卡银行列表接口：" + bankUrl);
            Logger.logInfo("PersonalCenterAddBankCardActivity", "增加银行卡银行列表接口json：" + bankJson);

            parseBankList(bankJson);
        } catch (Exception e) {
            // Failures are only logged; the dismiss below sits outside the try, so the progress
            // dialog closes on every path.
            AppUtils.logThrowable(e);
        }
        dismissProgressDialog();
    }

    protected void parseBankList(String json) {
        // Only a reply accepted by checkResponseSuccess is parsed; a missing or empty card list
        // shows the server error and keeps the previous bankCards.
        if (CommonUtils.checkResponseSuccess(this, json)) {
            BankListBean bankBean;
            try {
                bankBean = new Gson().fromJson(json, BankListBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (bankBean == null || bankBean.body == null
                    || bankBean.body.bank_list == null
                    || bankBean.body.bank_list.cardlist == null
                    || bankBean.body.bank_list.cardlist.isEmpty()) {
                showServerErrorDialog();
            } else {
                bankCards = bankBean.body.bank_list.cardlist;
                fillBankSpinner();
            }
        }
    }

    protected void fillBankSpinner() {
        // Names are added in list order, so adapter positions match bankCards indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                PersonalCenterAddBankCardActivity.this,
                R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (bankCards != null) {
            for (CardList acco : bankCards) {
                adapter.add(acco.bankname);
            }
            bankSpinner.setAdapter(adapter);
            bankSpinner
                    .setOnItemSelectedListener(new BankSelectListener(this));
        } else {
            // With no list the spinner gets an empty adapter and no listener, so verifyType stays
            // as it was.
            bankSpinner.setAdapter(adapter);
        }
    }

    private void startCountdown() {
        countdownTimer = new Timer();
        countdownSeconds = 120;
        CountdownTask countdownTask = new CountdownTask(this);
        // With a period, schedule runs the task at once and then with a 1000 ms delay between
        // runs, starting from 120 seconds.
        countdownTimer.schedule(countdownTask, 0L, 1000L);
    }

    // 发送短信验证码
    protected void sendSmsCode() {
        showProgressDialog();

        try {
            Map<String, String> smsParams = new HashMap<String, String>();
            smsParams.put("telephone", phoneEdit.getText().toString());
            String smsUrl = CommonUtils.buildQueryUrl("https://ehome.fundapp.example/mobile/api/sendMessage.ac", smsParams);
            String smsJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/sendMessage.ac",
                    CommonUtils.buildQueryParams("https://ehome.fundapp.example/mobile/api/sendMessage.ac", smsParams));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "获取短信验证码接口：" + smsUrl);
            Logger.logInfo("PersonalCenterAddBankCardActivity", "获取短信验证码接口json：" + smsJson);

            handleSendSmsResult(smsJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        dismissProgressDialog();
    }

    protected void handleSendSmsResult(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            SendMSGBean resultBean;
            try {
                resultBean = new Gson().fromJson(json, SendMSGBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // A reply must carry a non-empty contents.result, yet the outcome is read from
            // status.resp_code: "0" starts the countdown and announces the sent code, any other
            // code shows the server's resp_msg.
            if (resultBean == null || resultBean.body == null
                    || resultBean.body.contents == null
                    || TextUtils.isEmpty(resultBean.body.contents.result)) {
                showServerErrorDialog();
            } else {
                if ("0".equals(resultBean.status.resp_code)) {
                    startCountdown();
                    confirmDialog = new AlertMessageDialog(
                            PersonalCenterAddBankCardActivity.this,
                            "温馨提示", "验证码已发送", "确定",
                            new CodeSentDismissListener(this));
                } else {
                    confirmDialog = new AlertMessageDialog(
                            PersonalCenterAddBankCardActivity.this,
                            "温馨提示", resultBean.status.resp_msg,
                            "确定",
                            new OuterClickListener(
                                    PersonalCenterAddBankCardActivity.this));
                }
            }
        }
    }

    // 短信校验
    protected void verifySmsCode() {
        showProgressDialog();

        try {
            // Sends the phone and the entered code; handleVerifySmsResult decides whether to go
            // on.
            Map<String, String> smsParams = new HashMap<String, String>();
            smsParams.put("telephone", phoneEdit.getText().toString());
            smsParams.put("verifyCode", verifyCodeEdit.getText().toString());
            String verifyJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/verifyMessage.ac",
                    CommonUtils.buildQueryParams("https://ehome.fundapp.example/mobile/api/verifyMessage.ac", smsParams));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "开户：短信校验接口json：" + verifyJson);
            handleVerifySmsResult(verifyJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        dismissProgressDialog();
    }

    protected void handleVerifySmsResult(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            SendMSGBean resultBean;
            try {
                resultBean = new Gson().fromJson(json, SendMSGBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }

            if (resultBean == null || resultBean.body == null
                    || resultBean.body.contents == null
                    || TextUtils.isEmpty(resultBean.body.contents.result)) {
                showServerErrorDialog();
            } else {
                // The result has the form "code&message": for "0&ok" the code is "0" and the
                // message "ok". A result without '&' makes flag[1] out of range, and the exception
                // ends in verifySmsCode's catch.
                String s = resultBean.body.contents.result;
                String[] flag = s.split("&");
                String code = flag[0];
                String massage = flag[1];

                // A non-zero code shows the message; "0" moves straight on to submitOpenAccount,
                // nested inside the verify call.
                if (!"0".equals(code)) {
                    confirmDialog = new AlertMessageDialog(
                            PersonalCenterAddBankCardActivity.this,
                            "温馨提示",
                            massage,
                            "确定",
                            new SecondClickListener(
                                    PersonalCenterAddBankCardActivity.this));
                } else {
                    submitOpenAccount();
                }
            }
        }
    }

    // 提交开户
    protected void submitOpenAccount() {
        showProgressDialog();

        try {
            Map<String, String> openParams = new HashMap<String, String>();
            openParams.put("bankacco", bankCardEdit.getText().toString());
            openParams.put("customerappellation", UserSession
                    .getCustomerAppellation().toString());
            openParams.put("identitytype", UserSession.getIdType());
            openParams.put("identityno", UserSession.getIdNo().toString());
            openParams.put("busintype", "OPENTRADEACCO");
            // The selected position indexes bankCards; with nothing selected it is -1 and get
            // throws, which the catch below logs.
            int index = bankSpinner.getSelectedItemPosition();
            String bankCode = bankCards.get(index).bankserial;
            String bankName = bankCards.get(index).bankname;
            openParams.put("bankserial", bankCode);
            openParams.put("bankname", bankName);
            // Session sex "女" (female) maps to "0"; every other value maps to "1".
            if (UserSession.getSex().toString().equals("女")) {
                openParams.put("sex", "0");
            } else {
                openParams.put("sex", "1");
            }

            // Type "3" never collected a phone, so the session's number is sent instead.
            if (!"3".equals(verifyType)) {
                openParams.put("mobile", phoneEdit.getText().toString());
            } else {
                openParams.put("mobile", UserSession.getTelephone().toString());
            }
            openParams.put("email", "");
            openParams.put("busintype", "OPENTRADEACCO");

            // Built only for logging; the request sends the same parameters through
            // buildRequestParams.
            String openUrl = CommonUtils.buildRequestUrl("https://ehome.fundapp.example/mobile/api/getClientMessage.ac", openParams,
                            CommonUtils.getAppVersion(PersonalCenterAddBankCardActivity.this),
                            getDeviceUuid(), UserSession.getSessionKey());
            Logger.logInfo("PersonalCenterAddBankCardActivity", "开户：2.21获取客户端用来调用银联插件的报文 " + openUrl);
            String openJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/getClientMessage.ac",
                    CommonUtils.buildRequestParams("https://ehome.fundapp.example/mobile/api/getClientMessage.ac", openParams,
                    CommonUtils.getAppVersion(PersonalCenterAddBankCardActivity.this),
                    getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "开户：2.21获取客户端用来调用银联插件的报文接口" + openJson);

            handleOpenAccountResult(openJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        dismissProgressDialog();
    }

    protected void handleOpenAccountResult(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            OpenAccoBean resultBean;
            try {
                resultBean = new Gson().fromJson(json, OpenAccoBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (resultBean == null) {
                showServerErrorDialog();
            } else {
                // An empty ChinaPay list ends the flow with no dialog; only the first entry is
                // used below.
                if (resultBean.body.chinapay.size() <= 0) {
                    return;
                }
                XmlStrDetail xmlStr = resultBean.body.chinapay.get(0);
                merOrderId = xmlStr.merorderid;
                // Types other than "2" hand xmlStr to the ChinaPay plugin, and onResume picks up
                // its result; type "2" polls at once.
                if (!"2".equals(verifyType)) {
                    String xmlStrJson = xmlStr.xmlStr;
                    ChinaPayHelper.startInitializeActivity(activity, xmlStrJson);
                } else {
                    queryChinaPayResult();
                }
            }
        }
    }

    /**
     * Polls the result by merOrderId, a second after the last answer when it asks again. It
     * dismisses the progress dialog itself only when the query fails; handleQueryResult does that
     * on success or when giving up.
     */
    protected void queryChinaPayResult() {
        if (retryCount == 0) {
            showProgressDialog();
        }
        try {
            // Every repeat waits one second, blocking the calling thread, before asking again.
            if (retryCount > 0) {
                Thread.sleep(1000);
            }
            Map<String, String> queryParams = new HashMap<String, String>();
            queryParams.put("merOrderId", merOrderId);

            String chinaPayUrl = CommonUtils.buildRequestUrl("https://ehome.fundapp.example/mobile/api/queryChinaPay.ac", queryParams,
                    CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
            String chinaPayJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/queryChinaPay.ac",
                    CommonUtils.buildRequestParams("https://ehome.fundapp.example/mobile/api/queryChinaPay.ac", queryParams,
                    CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "2.26查询银联开户结果信息 ：" + chinaPayUrl);
            Logger.logInfo("PersonalCenterAddBankCardActivity", "2.26查询银联开户结果信息json：" + chinaPayJson);

            handleQueryResult(chinaPayJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
            dismissProgressDialog();
            retryCount = 0;
            showServerErrorDialog();
        }
    }

    protected void handleQueryResult(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            QueryChinaPayAddBankBean resultBean;
            try {
                resultBean = new Gson().fromJson(json, QueryChinaPayAddBankBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (resultBean == null) {
                showServerErrorDialog();
            } else {
                // A null body throws here, which queryChinaPayResult's catch turns into a server
                // error.
                merOpentradeacco = resultBean.body.merOpentradeacco;
                if (merOpentradeacco != null) {
                    dismissProgressDialog();
                    retryCount = 0;
                    openAccount(merOpentradeacco);
                } else {
                    // 结果未返回时重新查询，超过次数上限后提示
                    if (retryCount < 1000) {
                        retryCount++;
                        queryChinaPayResult();
                    } else {
                        dismissProgressDialog();
                        retryCount = 0;
                        tipDialog = new AlertMessageDialog(
                                PersonalCenterAddBankCardActivity.this,
                                "温馨提示", "系统忙，请稍后再试", "确定");
                    }
                }
            }
        }
    }

    /**
     * Opens the trade account from the query result's fields rather than the form; identityno
     * takes identitynobank.
     */
    protected void openAccount(
            QueryChinaPayAddBankBean.MerOpentradeacco merAcco) {
        showProgressDialog();

        try {
            Map<String, String> accoParams = new HashMap<String, String>();
            accoParams.put("bankacco", merAcco.bankacco);
            accoParams.put("bankname", merAcco.bankname);
            accoParams.put("bankserial", merAcco.bankserial);
            accoParams.put("capitalmode", merAcco.capitalmode);
            accoParams.put("cpflag", merAcco.cpflag);
            accoParams.put("custcardstat", merAcco.custcardstat);
            accoParams.put("customerappellation", merAcco.customerappellation);
            accoParams.put("custstat", merAcco.custstat);
            accoParams.put("detailcapitalmode", merAcco.detailcapitalmode);
            accoParams.put("identityno", merAcco.identitynobank);
            accoParams.put("yinliancdcard", merAcco.yinliancdcard);

            String addressJson = FormHttpClient.requestString("https://ehome.fundapp.example/mobile/api/addTradeAccount.ac",
                    CommonUtils.buildRequestParams("https://ehome.fundapp.example/mobile/api/addTradeAccount.ac", accoParams,
                    CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("PersonalCenterAddBankCardActivity", "2.22绑卡json：" + addressJson);

            handleOpenTradeResult(addressJson);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        dismissProgressDialog();
    }

    protected void handleOpenTradeResult(String json) {
        if (CommonUtils.checkResponseSuccess(this, json)) {
            OpenTradeAccoBean resultBean;
            try {
                resultBean = new Gson().fromJson(json, OpenTradeAccoBean.class);
            } catch (Exception e) {
                showServerErrorDialog();
                Logger.logDebug("PersonalCenterAddBankCardActivity", "Gson" + "解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (resultBean == null) {
                showServerErrorDialog();
            } else {
                // Any reply that parses to a non-null bean counts as success: the caller gets
                // RESULT_OK and this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

}
