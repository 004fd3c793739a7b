/*
 * Shows the follow-up screen after a purchase or a regular-investment setup, then asks the server
 * for the fund's trade dates and fills the work-date labels. onCreate reads the manualSaveIn,
 * isBusiness020 and isQdii flags and picks the layout. initContent reads the other extras and
 * fills the texts. When the network is up, it calls requestTradeDate, which builds the query,
 * fetches the response and hands it to parseTradeDate. exitDialog is shared with
 * ManualInfoConfirmListener, which closes it on logout.
 */
package cn.com.garbeNo.save;

import com.lantemex.AppUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.GetTradeDateBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SaveResultManualInfoActivity extends BaseActivity {
    AlertMessageDialog exitDialog;
    protected ImageButton backButton;
    protected TextView titleText;
    protected TextView headerText;
    protected ImageView iconImage;
    protected ImageView pendingIcon;
    protected ImageView failIcon;
    protected ImageView statusIcon;
    protected RelativeLayout headerLayout;
    protected LinearLayout regularInfoLayout;
    protected TextView currentWorkdateText;
    protected TextView nextWorkdateText;
    protected TextView nextNextWorkdateText;
    protected TextView hintText;
    protected LinearLayout buttonLayout;
    protected TextView resultText;
    protected TextView contactText;
    protected TextView dateLabelText;
    protected ImageView successIcon;
    private String sum;
    private boolean manualSaveIn;
    /**
     * Day of the month for the regular plan, taken from the "day" extra with 1 as the default;
     * requestTradeDate pads it to two digits.
     */
    private int day;
    private String tradeAccount;
    private String fundCode;
    private String callingCode;
    private String date;
    private String applyTime;
    /**
     * Set from the "is020" extra; it switches the title and status wording between subscription
     * (认购) and purchase (申购).
     */
    private boolean isBusiness020 = false;
    /**
     * When true, parseTradeDate shows the second and third work dates after the current one
     * instead of the first and second.
     */
    private boolean isQdii = false;

    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.hotlineLayout:
                // Same rule as on the fail screen: the number is the text after the first colon,
                // and text with no colon throws.
                String textPhone = contactText.getText().toString().split(":")[1];
                CallDialogHelper.showCallConfirm(
                        new AlertMessageDialog(this), textPhone, SaveResultManualInfoActivity.this);
                break;
            case R.id.submit_button:
                // A missing isFromProduct extra counts as true; the routing is the same as in
                // onBackPressed.
                if (getIntent().getBooleanExtra("isFromProduct", true)) {
                    UserSession.broadcastRootClosed4(this);
                } else {
                    sessionExpired = true;
                    UserSession.broadcastRootClosed3(this);
                }
                break;
            case R.id.back_btn:
                // Only this screen closes here, while the submit button and the back key send
                // broadcasts instead.
                finish();
                break;
            case R.id.save_date:
                ActivityNavigator.openLambDetail(activity, 11, true, "使用帮助");
                break;
            case R.id.login_layout:
                // Stored so that ManualInfoConfirmListener can close it when the user confirms.
                exitDialog = new AlertMessageDialog(this, "是否需要安全退出？",
                        new ManualInfoConfirmListener(this), null);
                break;
        }
    }

    protected void initContent() {
        tradeAccount = getIntent().getStringExtra("tradeacco");
        fundCode = getIntent().getStringExtra("fundcode");
        callingCode = getIntent().getStringExtra("callingcode");
        date = getIntent().getStringExtra("date");
        applyTime = getIntent().getStringExtra("applyTime");

        String title;
        String status;

        title = isBusiness020 ? "认购结果" : "申购结果";

        titleText.setText(manualSaveIn ? title : "定投结果");
        sum = getIntent().getStringExtra("sum");
        day = getIntent().getIntExtra("day", 1);
        headerText.setText(UserSession.getTitledName());
        // The manual flag toggles the icons in opposite directions: the manual case shows
        // iconImage and hides pendingIcon and failIcon, and the regular case does the reverse.
        iconImage.setVisibility(manualSaveIn ? View.VISIBLE : View.GONE);
        pendingIcon.setVisibility(manualSaveIn ? View.GONE : View.VISIBLE);
        failIcon.setVisibility(manualSaveIn ? View.GONE : View.VISIBLE);
        statusIcon.setBackgroundResource(manualSaveIn ?
                R.drawable.icon_big_success : R.drawable.icon_big_fail);

        regularInfoLayout.setVisibility(manualSaveIn ? View.GONE : View.VISIBLE);
        if (manualSaveIn) {
            status = isBusiness020 ? "成功认购" : "成功申购";
            resultText.setText(status + CommonUtils.formatMoney(sum) + "元");
            hintText.setText("交易申请已提交，稍等10秒，请注意是否扣款成功。");
        } else {
            resultText.setText("定投设置成功");
            // For example, day 5 gives a line for the 5th of each month followed by the amount;
            // formatMoney decides how the amount is formatted.
            hintText.setText("每月第" + day + "日将为您定投" + CommonUtils.formatMoney(sum) + "元");
        }

        // networkAvailable is inherited; when it is false no request runs and the date labels keep
        // what the layout shows.
        if (networkAvailable) {
            requestTradeDate();
        }
    }

    /**
     * Returns "" for null or empty input, and also when DateUtil cannot parse the value, in which
     * case the raw string is logged.
     */
    private String formatDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";

        String _workDate = "";
        try {
            _workDate = DateUtil.formatChineseDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
            Logger.logDebug("SaveResultSuccessManualMoreInfoActivity", "日期转换异常，原始日期为：" + date);
        }
        return _workDate;
    }

    /**
     * Today's date as yyyy-MM-dd in the device's default time zone; requestTradeDate reads only
     * its day field.
     */
    private String getTodayDate() {
        Date _date = new Date();
        SimpleDateFormat _formatter = new SimpleDateFormat("yyyy-MM-dd");
        return _formatter.format(_date);
    }

    /**
     * Builds the query from the date, trade account, fund code and calling code, requests the
     * trade dates and passes the response to parseTradeDate. All of this sits in one try block, so
     * any failure, including a badly formed date extra, shows the server error dialog; the
     * progress dialog is dismissed after either outcome.
     */
    protected void requestTradeDate() {
        showProgressDialog();

        String _date = "";
        try {
            Map<String, String> _query = new HashMap<String, String>();

            Calendar _calendar = Calendar.getInstance();
            // Pads the plan day to two digits, e.g. 5 becomes "05"; the month is padded the same
            // way below.
            String _day = day + "";
            if (_day.length() == 1) {
                _day = "0" + _day;
            }
            String m = (_calendar.get(Calendar.MONTH) + 1) + "";
            if (m.length() == 1) {
                m = "0" + m;
            }

            int month = _calendar.get(Calendar.MONTH) + 1;
            int year = _calendar.get(Calendar.YEAR);
            String curDate = getTodayDate();
            int curDay = Integer.parseInt(curDate.split("-")[2]);
            // Example: on the 20th of December with day 5, curDay 20 >= 5, so the month wraps to
            // 1, the year goes up by one and _date becomes that year followed by "01" and "05". On
            // the deduction day itself the next month is used as well.
            if (curDay >= day) { // 如果当天已达扣款日期，则取下个月的日期处理
                if (_calendar.get(Calendar.MONTH) + 1 == 12) {
                    month = 1;
                    year++;
                } else {
                    month++;
                }

                m = month + "";
                if (m.length() == 1) {
                    m = "0" + m;
                }
            }
            _date = year + "" + m + "" + _day;

            String timeStamp = _date;
            // Manual purchases send the order's own date: the "date" extra, in yyyy-MM-dd hh:mm:ss
            // form, is cut to its date part and joined without hyphens into yyyyMMdd. Regular
            // plans send the computed next deduction date instead.
            if (manualSaveIn) {
                timeStamp = date.split(" ")[0];// xxxx-xx-xx xx:xx:xx
                String[] arr = timeStamp.split("-");
                timeStamp = arr[0] + "" + arr[1] + "" + arr[2];
                _query.put("date", timeStamp);
            } else {
                timeStamp = applyTime.split(" ")[0];
                String[] arr = timeStamp.split("-");
                timeStamp = arr[0] + "" + arr[1] + "" + arr[2];
                _query.put("date", _date);
            }
            _query.put("tradeacco", tradeAccount);
            _query.put("fundcode", fundCode);
            _query.put("callingcode", callingCode);

            // This URL is only written to the log; the request itself sends the same query as
            // parameters built by buildRequestParams.
            String url = CommonUtils.buildRequestUrl("https://ehome.example/trade/getTradeDate.ac", _query,
                    CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());

            String json = FormHttpClient.requestString(
                    "https://ehome.example/trade/getTradeDate.ac",
                    CommonUtils.buildRequestParams("https://ehome.example/trade/getTradeDate.ac", _query,
                            CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("SaveResultSuccessManualMoreInfoActivity",
                    "存入：2.13 获取基金交易日期信息 ："
                            + url);
            Logger.logInfo("SaveResultSuccessManualMoreInfoActivity",
                    "json = "
                            + json);
            parseTradeDate(json);

        } catch (Exception e) {
            AppUtils.logThrowable(e);
            showServerErrorDialog();
        }
        dismissProgressDialog();
    }

    protected void parseTradeDate(String json) {
        // When the response check fails, the method returns here without showing its own error
        // dialog.
        if (!CommonUtils.checkResponseSuccess(this, json)) {
            return;
        }
        GetTradeDateBean _result = null;
        try {
            _result = new Gson().fromJson(json, GetTradeDateBean.class);
        } catch (Exception e) {
            showServerErrorDialog();
            Logger.logDebug("SaveResultSuccessManualMoreInfoActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }
        // A missing body, a missing or empty list, or a null first entry counts as a server error;
        // only the first entry is ever used.
        if (_result == null || _result.body == null || _result.body.get_trade_date == null
                || _result.body.get_trade_date.isEmpty() || _result.body.get_trade_date.get(0) == null) {
            showServerErrorDialog();
            return;
        }
        GetTradeDateBean.TradeDate tradeDate = _result.body.get_trade_date.get(0);

        String currentWorkDate = formatDate(tradeDate.currentWorkdate);
        String nextWorkDate = formatDate(tradeDate.nextWorkdate);
        String nextNextWorkDate = formatDate(tradeDate.nextNextWorkdate);
        String nextNextNextWorkDate = formatDate(tradeDate.nextNextNextWorkdate);

        // For QDII funds the later two labels skip one work date: nextWorkdateText gets the date
        // after next, and nextNextWorkdateText the date after that.
        if (!isQdii) {
            currentWorkdateText.setText(currentWorkDate);
            nextWorkdateText.setText(nextWorkDate);
            nextNextWorkdateText.setText(nextNextWorkDate);
        } else {
            currentWorkdateText.setText(currentWorkDate);
            nextWorkdateText.setText(nextNextWorkDate);
            nextNextWorkdateText.setText(nextNextNextWorkDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read before setContentView because manualSaveIn picks between the two
        // layouts; initContent then relies on all three.
        manualSaveIn = getIntent().getBooleanExtra("isManualSaveIn", true);
        isBusiness020 = getIntent().getBooleanExtra("is020", false);
        isQdii = getIntent().getBooleanExtra("isQDII", false);
        setContentView(manualSaveIn ? R.layout.activity_save_result_success_manual_more_info
                : R.layout.activity_save_result_success_manual_more_info2);
    }

    @Override
    public void onBackPressed() {
        // Product flows broadcast one close signal; other flows mark the session expired and
        // broadcast a different one, the same as the submit button.
        if (getIntent().getBooleanExtra("isFromProduct", true)) {
            UserSession.broadcastRootClosed4(this);
        } else {
            sessionExpired = true;
            UserSession.broadcastRootClosed3(this);
        }
    }
}
