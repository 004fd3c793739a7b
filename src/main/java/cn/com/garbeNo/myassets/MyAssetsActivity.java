/*
 * Loads a user's fund holdings through four share queries run one after another from loadAssets,
 * with query types 1 to 4 for total, direct, consignment and cash-treasure shares. Each request is
 * synchronous and goes straight to its own handler, which parses the JSON with Gson, stores a
 * capital figure and sets a ready flag. Once all four ready flags are set, updateSummary draws the
 * amounts. The total-share handler also groups return entries by fund code and fetches a profit
 * record for each group. When every group's profit has arrived, updateList fills the list and the
 * income total.
 */
package cn.com.garbeNo.myassets;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.FundHoldingAdapter;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.QueryFundprofitBean;
import cn.com.garbeNo.bean.QueryFundprofitBean.Fundprofit;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.LoadingDialog;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MyAssetsActivity extends BaseActivity{

    /**
     * The latest first entry of each share list, kept from the share handlers for use after
     * parsing.
     */
    protected QueryFundShareBean.TotalShareList totalShare;
    protected QueryFundShareBean.ConsignmentShareList consignmentShare;
    protected QueryFundShareBean.DirechtShareList directShare;
    protected QueryFundShareBean.BaoCashShareList baoCashShare;
    protected LoadingDialog loadingDialog;
    Dialog progressDialog;
    AlertMessageDialog messageDialog;

    Timer progressTimer;

    protected AlertMessageDialog alertDialog;

    protected ImageButton backButton;
    protected TextView titleView;
    protected TextView userNameView;

    protected ImageView logoView;
    protected RelativeLayout headerLayout;

    protected TextView totalView;
    protected TextView holdingView;
    protected TextView consignmentView;
    protected TextView incomeView;

    protected RelativeLayout contentLayout;

    protected ListView listView;

    protected RelativeLayout emptyLayout;
    protected LinearLayout listLayout;

    protected FundHoldingAdapter adapter;

    /**
     * allReturns, uniqueCodes, groupedReturns, fundCodes, loadedFlags and profitArray all share
     * one index per distinct fund code, assigned in the order codes first appear in the
     * total-share return list.
     */
    protected ArrayList<QueryFundShareBean.ReturnList> allReturns = new ArrayList<QueryFundShareBean.ReturnList>();
    protected ArrayList<String> fundCodes = new ArrayList<String>();
    protected ArrayList<ArrayList<QueryFundShareBean.ReturnList>> groupedReturns;
    /**
     * One slot per fund group, set to true by handleProfitResponse when that group's profit record
     * is stored in the same slot of profitArray.
     */
    protected Boolean[] loadedFlags;
    protected Fundprofit[] profitArray;
    protected boolean allLoaded = false;
    protected ArrayList<String> uniqueCodes = new ArrayList<String>();
    protected boolean summaryShown = false;

    /**
     * Running figures filled by the share handlers and updateList, and reset to zero only in
     * onRestart.
     */
    protected double totalCapital = 0;
    protected double directCapital = 0;
    protected double consignmentCapital = 0;
    protected double totalIncome = 0;
    /**
     * Sums over every cash-treasure return entry, added onto the current value on each
     * cash-treasure response.
     */
    protected double baoCashRemainShare=0;
    protected double baoCashDayIncome=0;
    /**
     * Direct capital minus the cash-treasure remaining share, set by whichever of the direct or
     * cash-treasure handlers finds both ready flags true.
     */
    protected double directDiff = 0;

    /**
     * The queried flags are set after each request attempt whether or not it succeeded. The ready
     * flags are set only when a handler gets past parsing and validation, and all four must be
     * true before updateSummary runs.
     */
    protected boolean initDone = true;
    protected boolean totalQueried = false;
    protected boolean directQueried = false;
    protected boolean consignmentQueried = false;
    protected boolean baoCashQueried = false;
    protected boolean totalReady = false;
    protected boolean directReady = false;
    protected boolean consignmentReady = false;
    protected boolean baoCashReady = false;

    /**
     * Set by handleShareResponse when the first total-share return list is missing or empty.
     */
    protected boolean emptyResult = false;

    Handler handler = new Handler();
    int progressValue = 0;
    int tickCount = 0;


    boolean destroyed = false;

    /**
     * Passed to CommonUtils.checkResponse on each response. It is set when a response yields code
     * 2 and cleared again in onResume.
     */
    private boolean loginRedirected = false;
    /**
     * Retry state for profit responses that yield code 3. One counter is shared by all fund
     * indexes.
     */
    private int retryAttempts = 0;
    private boolean firstRetry = true;

    /**
     * Formats to two decimals after stripping commas. When the integer part has seven or more
     * characters, only that part is passed to CommonUtils.formatNumber, so the decimals are
     * dropped. Otherwise the two-decimal string goes to CommonUtils.formatMoney. For example,
     * "1234567.891" becomes "1234567.89", where "." is at index 7, so formatNumber("1234567") is
     * used. "12345.6" becomes "12345.60", which goes to formatMoney. An empty or null input skips
     * parsing and is handed to formatMoney as it is.
     */
    private String formatDisplayAmount(String paramString) {
		String str = paramString;
		boolean bl = false;
		if (!TextUtils.isEmpty(paramString)) {
			double d = Double.parseDouble(paramString.replace(",", ""));
			NumberFormat.getInstance().setGroupingUsed(false);
			str = new DecimalFormat("0.00").format(d).toString();
			// The index of "." counts a leading minus sign too, so "-123456.00" already reaches
			// the seven-character branch.
			if (str.contains(".")) {
				int i = str.indexOf(".");
				if (i >= 7) {
					str = CommonUtils.formatNumber(str.substring(0, i));
					bl = true;
				}
			} else {
				// Without a decimal point the whole string is measured, with a minus sign left out
				// of the count.
				int i = str.length();
				if (str.contains("-")) {
					i -= 1;
				}
				if (i >= 7) {
					str = CommonUtils.formatNumber(str);
					bl = true;
				}
			}
		}
		paramString = str;
		if (!bl) {
			paramString = CommonUtils.formatMoney(str);
		}

		return paramString;
	}

    protected void handleClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_name_text: {
                // The name view reads "登录" when no user is signed in, so a tap opens login.
                // Otherwise it asks to confirm logging out.
                if("登录".equals(userNameView.getText())) {
                    UserSession.startLoginActivity(this, true);
                } else {
                    alertDialog = new AlertMessageDialog(this, "是否需要安全退出？", new ConfirmClickListener(this), null);
                }
                break;
            }
            case R.id.myassets_content_layout: {
                // The cash-treasure and other-product figures summed by the share handlers are
                // shown on the asset info screen.
                Intent intent = new Intent(this, MYAssetsInfoActivity_.class);
                intent.putExtra("ljsy", totalIncome);
                intent.putExtra("zzzzbye", baoCashRemainShare);
                intent.putExtra("zzzzbzrsy", baoCashDayIncome);
                intent.putExtra("qtcpye", directDiff);
                // Asset info asks for the profit of 000569, and for the yearly rate of this fund.
                intent.putExtra("fundcode", "000569");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests the whole profit analysis of one fund, from a fixed start date up to today, for the
     * current identity. The result is handed with the caller's index to handleProfitResponse.
     * Because the call is synchronous, a retry from the handler re-enters this method recursively.
     * Any exception is logged and shows the server error dialog instead.
     */
    protected void fetchProfit(String code, final int index) {

        showProgressDialog();

        try {
            Map<String, String> params = new HashMap<String,String>();
            params.put("fundcode", code);
            params.put("begindate", "19900101");
            params.put("enddate", DateUtil.getTodayDate());
            params.put("identitytype", UserSession.getIdType());
            params.put("identityno", UserSession.getToken());
            // The built URL is used only in the log line below. The request itself sends
            // parameters built by buildRequestParams.
            String url = CommonUtils.buildRequestUrl("https://app.fund.example/api/queryProfitanalysis.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey());
            String allParam = FormHttpClient.requestString("https://app.fund.example/api/queryProfitanalysis.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/queryProfitanalysis.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey()));
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11投资收益查询fundcode=" + code + "---：" + url );
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11 投资收益查询fundcode=" + code + "---json：" + allParam);
            handleProfitResponse(allParam, index);

        } catch (Exception e) {
            AppUtils.logThrowable(e);
            showServerErrorDialog();
        }
    }

    /**
     * 解析后台数据
     *
     * @param result
     */
    protected void handleProfitResponse(String result, int index) {
        // Code 1 ends handling silently. Code 2 records the login redirect so later checks in this
        // activity receive true. Code 3 starts or continues a retry.
        int resultCode = CommonUtils.checkResponse(this, result, loginRedirected);
        if (resultCode == 1) {
            return;
        }
        if (resultCode == 2) {
            loginRedirected = true;
            return;
        }
        // With firstRetry true the counter restarts at zero. Each retry increments it and calls
        // fetchProfit again for the same index. On the call that finds it at 5, after five
        // retries, the error dialog shows and firstRetry is set so the next failure starts a fresh
        // count.
        if (resultCode == 3) {
            if (firstRetry) {
                retryAttempts = 0;
            }
            if (retryAttempts == 5) {
                firstRetry = true;
                showServerErrorDialog();
            } else {
                firstRetry = false;
                retryAttempts++;
                fetchProfit(fundCodes.get(index), index);
            }
            return;
        }

        QueryFundprofitBean vo;
        try {
            Gson gson = new Gson();
            vo = gson.fromJson(result, QueryFundprofitBean.class);
        } catch (Exception e1) {
            showServerErrorDialog();
            Logger.logDebug(MyAssetsActivity.class.getSimpleName(), "Gson解析数据时发生异常");
            e1.printStackTrace();
            return;
        }

        // A missing quan_cheng_shou_yi counts as a server error, so the else branch that shows the
        // toast is reached only if that field is present here and null below.
        if (vo == null || vo.body == null || vo.body.quan_cheng_shou_yi == null) {
            showServerErrorDialog();
            return;
        }

        if (vo.body.quan_cheng_shou_yi != null) {
            loadedFlags[index] = true;
            profitArray[index] = vo.body.quan_cheng_shou_yi;
            // Leaves allLoaded true only if every slot is true, stopping at the first false one.
            // For example, with three funds where only index 1 has loaded, the flags are [false,
            // true, false], so allLoaded becomes false at i = 0 and the list waits. The list is
            // built when the last missing slot fills.
            for (int i = 0; i < loadedFlags.length; i++) {
                allLoaded = loadedFlags[i];
                if (allLoaded == false)
                    break;
            }
            if (allLoaded) {
                updateList();
                dismissProgressDialog();
            }
        } else {
            showToast("暂无数据");
        }
    }

    /**
     * Schedules PollingTask to run at once and then every 500 ms on a new Timer.
     */
    @Override
    protected void startProgressTimer() {
        progressTimer = new Timer();
        progressTimer.schedule(new PollingTask(this), 0, 500);
    }

    /**
     * Receives the progress messages sent by showProgressDialog and dismissProgressDialog.
     */
    protected Handler progressHandler = new ProgressDialogHandler(MyAssetsActivity.this);

    /**
     * Handles the total-share response. After validation it clears and refills allReturns, builds
     * one group per fund code and fetches a profit record for each group. Groups are visited in
     * index order, so with synchronous requests all profit fetches finish before this method sets
     * totalReady.
     */
    protected void handleShareResponse(String result) {

        int resultCode = CommonUtils.checkResponse(this, result, loginRedirected);
        if (resultCode == 1) {
            return;
        }
        if (resultCode == 2) {
            loginRedirected = true;
            return;
        }

        QueryFundShareBean vo;
        try {
            Gson gson = new Gson();
            vo = gson.fromJson(result, QueryFundShareBean.class);
        } catch (Exception e1) {
            showServerErrorDialog();
            Logger.logDebug(MyAssetsActivity.class.getSimpleName(), "Gson解析数据时发生异常");
            e1.printStackTrace();
            return;
        }
        // An empty fund_share list passes validation and is treated as having no holdings. A
        // present first element must carry a non-null totalShareList.
        if (vo == null || vo.body == null || vo.body.fund_share == null || (!vo.body.fund_share.isEmpty() && vo.body.fund_share.get(0).totalShareList == null)) {
            showServerErrorDialog();
            return;
        }

        // Only the first returnlist of the total share list decides emptiness, and a missing list
        // counts as empty. updateSummary reads this flag to show the empty layout and then clears it.
        if (vo.body.fund_share.isEmpty() || vo.body.fund_share.get(0).totalShareList.isEmpty() || vo.body.fund_share.get(0).totalShareList.get(0).returnlist.isEmpty()) {
            emptyResult = true;
        } else {
            emptyResult = false;
        }

        allReturns.clear();

        // With no total share there is nothing to group, so no profit fetches are made and only
        // the ready flag is set.
        if (vo.body.fund_share.isEmpty() || vo.body.fund_share.get(0).totalShareList.isEmpty()) {
            totalReady = true;
            if (totalReady && directReady && consignmentReady && baoCashReady)
                updateSummary();
            return;
        }

        totalShare = vo.body.fund_share.get(0).totalShareList.get(0);

        allReturns.addAll(totalShare.returnlist);

        totalCapital = Double.parseDouble(vo.body.fund_share.get(0).totalShareList.get(0).totalcapital);

        // Collects distinct fund codes in first-seen order with a linear search. For example,
        // codes A, B, A, C give [A, B, C].
        uniqueCodes.clear();
        for (int i = 0; i < allReturns.size(); i++) {
            boolean insideFlag = false;
            if (i == 0) {
                uniqueCodes.add(allReturns.get(i).fundcode);
            } else {
                for (int j = 0; j < uniqueCodes.size(); j++) {
                    if (allReturns.get(i).fundcode.equals(uniqueCodes.get(j))) {
                        insideFlag = true;
                        break;
                    }
                }
                if (insideFlag == false) {
                    uniqueCodes.add(allReturns.get(i).fundcode);
                }
            }
        }

        // For codes A, B, A, C this builds [[A, A], [B], [C]]. Each group keeps its entries in
        // their original order.
        groupedReturns = new ArrayList<ArrayList<QueryFundShareBean.ReturnList>>();

        for (int index = 0; index < uniqueCodes.size(); index++) {
            ArrayList<QueryFundShareBean.ReturnList> entry = new ArrayList<QueryFundShareBean.ReturnList>();
            for (int i = 0; i < allReturns.size(); i++) {
                if (allReturns.get(i).fundcode.equals(uniqueCodes.get(index)))
                    entry.add(allReturns.get(i));
            }
            groupedReturns.add(entry);
        }

        // Fresh arrays sized to the group count, with every flag false and every profit slot null
        // until its fetch succeeds. fundCodes ends up matching uniqueCodes, since each group's
        // first entry carries the group's code.
        loadedFlags = new Boolean[groupedReturns.size()];
        profitArray = new Fundprofit[groupedReturns.size()];
        fundCodes.clear();
        for (int i = 0; i < groupedReturns.size(); i++) {
            fundCodes.add(groupedReturns.get(i).get(0).fundcode);
            loadedFlags[i] = false;
        }
        for (int i = 0; i < fundCodes.size(); i++) {
            fetchProfit(fundCodes.get(i), i);
        }

        totalReady = true;
        if (totalReady && directReady && consignmentReady && baoCashReady)
            updateSummary();

    }

    /**
     * Sends an empty message with code 333 to progressHandler. The Message obtained here is not
     * the one sent.
     */
    @Override
    public void showProgressDialog() {
        Message msg = Message.obtain();
        msg.what = 333;
        msg.obj = null;
        progressHandler.sendEmptyMessage(333);
    }

    protected void handleDirectShareResponse(String result) {
        int resultCode = CommonUtils.checkResponse(this, result, loginRedirected);
        if (resultCode == 1) {
            return;
        }
        if (resultCode == 2) {
            loginRedirected = true;
            return;
        }

        QueryFundShareBean vo;
        try {
            Gson gson = new Gson();
            vo = gson.fromJson(result, QueryFundShareBean.class);
        } catch (Exception e1) {
            showServerErrorDialog();
            Logger.logDebug(MyAssetsActivity.class.getSimpleName(), "Gson解析数据时发生异常");
            e1.printStackTrace();
            return;
        }
        if (vo == null || vo.body == null || vo.body.fund_share == null || (!vo.body.fund_share.isEmpty() && vo.body.fund_share.get(0).direchtShareList == null)) {
            showServerErrorDialog();
            return;
        }

        // With no direct share the direct capital is kept as it is and directReady is still set,
        // so the summary can be drawn in this round.
        if (vo.body.fund_share.isEmpty() || vo.body.fund_share.get(0).direchtShareList.isEmpty()) {
            // With no direct share the direct capital keeps its earlier value, which is zero on a
            // first load.
            showToast("暂无数据");
        } else {
            directShare = vo.body.fund_share.get(0).direchtShareList.get(0);

            directCapital = Double.parseDouble(vo.body.fund_share.get(0).direchtShareList.get(0).totalcapital);
        }

        directReady = true;
        // When loadAssets runs the queries, the cash-treasure response comes after this one, so on
        // that path the difference is usually computed in the cash-treasure handler.
        if (directReady && baoCashReady) {
            directDiff = directCapital - baoCashRemainShare;
        }
        if (totalReady && directReady && consignmentReady && baoCashReady)
            updateSummary();

    }

    /**
     * Sends an empty message with code 444 to progressHandler.
     */
    @Override
    public void dismissProgressDialog() {
        progressHandler.sendEmptyMessage(444);
    }

    protected void handleConsignmentShareResponse(String result) {
        int resultCode = CommonUtils.checkResponse(this, result, loginRedirected);
        if (resultCode == 1) {
            return;
        }
        if (resultCode == 2) {
            loginRedirected = true;
            return;
        }

        QueryFundShareBean vo;
        try {
            Gson gson = new Gson();
            vo = gson.fromJson(result, QueryFundShareBean.class);
        } catch (Exception e1) {
            showServerErrorDialog();
            Logger.logDebug(MyAssetsActivity.class.getSimpleName(), "Gson解析数据时发生异常");
            e1.printStackTrace();
            return;
        }
        if (vo == null || vo.body == null || vo.body.fund_share == null || (!vo.body.fund_share.isEmpty() && vo.body.fund_share.get(0).consignmentShareList == null)) {
            showServerErrorDialog();
            return;
        }

        // With no consignment share consignmentReady is still set, so the summary can be drawn in
        // this round.
        if (vo.body.fund_share.isEmpty() || vo.body.fund_share.get(0).consignmentShareList.isEmpty()) {
            showToast("暂无数据");
        } else {
            consignmentShare = vo.body.fund_share.get(0).consignmentShareList.get(0);

            // Parsed from a string. A value Double cannot parse throws here after earlier fields
            // were already updated.
            consignmentCapital = Double.parseDouble(vo.body.fund_share.get(0).consignmentShareList.get(0).totalcapital);
        }

        consignmentReady = true;
        if (totalReady && directReady && consignmentReady && baoCashReady)
            updateSummary();

    }

    protected void handleBaoCashShareResponse(String result) {
        int resultCode = CommonUtils.checkResponse(this, result, loginRedirected);
        if (resultCode == 1) {
            return;
        }
        if (resultCode == 2) {
            loginRedirected = true;
            return;
        }

        QueryFundShareBean vo;
        try {
            Gson gson = new Gson();
            vo = gson.fromJson(result, QueryFundShareBean.class);
        } catch (Exception e1) {
            showServerErrorDialog();
            Logger.logDebug(MyAssetsActivity.class.getSimpleName(), "Gson解析数据时发生异常");
            e1.printStackTrace();
            return;
        }
        if (vo == null || vo.body == null || vo.body.fund_share == null || (!vo.body.fund_share.isEmpty() && vo.body.fund_share.get(0).baoCashShareList == null)) {
            showServerErrorDialog();
            return;
        }

        // With no cash-treasure share nothing is added, and baoCashReady is still set.
        if (!vo.body.fund_share.isEmpty() && !vo.body.fund_share.get(0).baoCashShareList.isEmpty()) {
            baoCashShare = vo.body.fund_share.get(0).baoCashShareList.get(0);

            // Adds every entry's remaining share and day income. For example, entries with shares
            // "100.5" and "200" add 300.5 to baoCashRemainShare.
            for (int i = 0; i < baoCashShare.returnlist.size(); i++) {
                baoCashRemainShare += Double.parseDouble(baoCashShare.returnlist.get(i).currentremainshare);
                baoCashDayIncome += Double.parseDouble(baoCashShare.returnlist.get(i).dayincome);
            }
        }

        baoCashReady = true;
        if (directReady && baoCashReady) {
            directDiff = directCapital - baoCashRemainShare;
        }
        if (totalReady && directReady && consignmentReady && baoCashReady)
            updateSummary();

    }

    /**
     * Sets the header texts and then runs the four share queries in a fixed order. The views used
     * here must already be bound.
     */
    protected void loadAssets() {

        MobclickAgent.onEvent(this, "event_myassets");
        titleView.setText("我的资产");
        userNameView.setText(UserSession.getTitledName());
        loadingDialog = new LoadingDialog(activity);

        // Each query blocks until its handler returns, so the total-share handler, including every
        // profit fetch, runs before the direct query starts.
        queryTotalShares();
        queryDirectShares();
        queryConsignmentShares();
        queryBaoCashShares();
    }



    protected void queryTotalShares() {//总
        showProgressDialog();
        try {
            Map<String, String> params = new HashMap<String, String>();
            // queryType 1 selects the total share list, which feeds the per-fund list and the
            // emptiness check. Types 2, 3 and 4 below select the direct, consignment and
            // cash-treasure lists.
            params.put("queryType", "1");
            String url = CommonUtils.buildRequestUrl("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey());
            String result = FormHttpClient.requestString("https://app.fund.example/api/queryFundShare.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey()));
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--总 " + url );
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--总json = " + result);
            handleShareResponse(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        // Set even when the request threw, unlike totalReady, which only a handled response sets.
        totalQueried = true;
        if (initDone && totalQueried && directQueried && consignmentQueried) {
        }
    }

    protected void queryDirectShares() {//直
        showProgressDialog();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("queryType", "2");
            String url = CommonUtils.buildRequestUrl("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey());
            String result = FormHttpClient.requestString("https://app.fund.example/api/queryFundShare.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey()));
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--直 " + url );
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--直json = " + result);
            handleDirectShareResponse(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        directQueried = true;
        if (initDone && totalQueried && directQueried && consignmentQueried) {
        }
    }

    protected void queryConsignmentShares() {//代
        showProgressDialog();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("queryType", "3");
            String url = CommonUtils.buildRequestUrl("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey());
            String result = FormHttpClient.requestString("https://app.fund.example/api/queryFundShare.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey()));
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--代 " + url );
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--代json = " + result);
            handleConsignmentShareResponse(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        consignmentQueried = true;
        if (initDone && totalQueried && directQueried && consignmentQueried) {
        }
    }

    protected void queryBaoCashShares() {//现金宝
        showProgressDialog();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("queryType", "4");
            String url = CommonUtils.buildRequestUrl("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey());
            String result = FormHttpClient.requestString("https://app.fund.example/api/queryFundShare.ac", CommonUtils.buildRequestParams("https://app.fund.example/api/queryFundShare.ac", params, CommonUtils.getAppVersion(this),getDeviceUuid(),UserSession.getSessionKey()));
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--现金宝 " + url );
            Logger.logInfo(MyAssetsActivity.class.getSimpleName(), "2.11基金资产查询（基金份额查询、持仓基金查询）--现金宝json = " + result);
            handleBaoCashShareResponse(result);
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        baoCashQueried = true;
        if (initDone && totalQueried && directQueried && consignmentQueried) {
        }
    }

    /**
     * The large figure is direct plus consignment capital, not totalCapital. For example, 1000 and
     * 2500 give the string "3500.0", which formats through formatMoney. The empty-holdings branch
     * also hides the list and shows zero income, because updateList never runs when there are no
     * return entries.
     */
    protected void updateSummary() {
        summaryShown = true;

        totalView.setText(formatDisplayAmount(String.valueOf(directCapital + consignmentCapital)));
        holdingView.setText(formatDisplayAmount(String.valueOf(directCapital)) + "元");
        consignmentView.setText(formatDisplayAmount(String.valueOf(consignmentCapital)) + "元");

        if (emptyResult) {

            dismissProgressDialog();

            emptyResult = false;
            incomeView.setText("0.00" + "元");
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each group adds its entireIncome to totalIncome, but it is listed only when its summed
     * remaining share is above zero. A group with shares "0" and "0.00" still counts toward income
     * but is left out of the adapter. validReturns and validProfit stay aligned by index for
     * FundHoldingAdapter.
     */
    protected void updateList() {
        ArrayList<Fundprofit> validProfit = new ArrayList<Fundprofit>();
        ArrayList<ArrayList<QueryFundShareBean.ReturnList>> validReturns = new ArrayList<ArrayList<QueryFundShareBean.ReturnList>>();
        for (int i = 0; i < profitArray.length; i++) {
            // totalIncome is added to rather than reassigned, so it is reset only in onRestart.
            totalIncome += Double.parseDouble(profitArray[i].entireIncome);
            double holdingCheck = 0;
            for (int j = 0; j < groupedReturns.get(i).size(); j++) {
                holdingCheck += Double.parseDouble(groupedReturns.get(i).get(j).currentremainshare);
            }
            if (holdingCheck > 0) {
                validProfit.add(profitArray[i]);
                validReturns.add(groupedReturns.get(i));
            }
        }
        adapter = new FundHoldingAdapter(this, validReturns, validProfit);
        listView.setAdapter(adapter);
        adapter.setListener(new AssetsFundShareListener(this));
        incomeView.setText((formatDisplayAmount(String.valueOf(totalIncome)) + "元"));
    }

    @Override
    protected void onDestroy() {

        destroyed = true;
        if(handler!=null) {
            // Clears pending callbacks and messages on handler only. progressHandler and
            // progressTimer are handled separately.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        // On an expired session the figures are zeroed and the four queries rerun directly,
        // without repeating the header setup done in loadAssets.
        if(sessionExpired) {
            sessionExpired = false;
            totalCapital = 0;
            directCapital = 0;
            consignmentCapital = 0;
            totalIncome = 0;
            baoCashRemainShare = 0;
            baoCashDayIncome = 0;
            directDiff = 0;
            queryTotalShares();
            queryDirectShares();
            queryConsignmentShares();
            queryBaoCashShares();
        }
    }

    @Override
    protected void onResume() {
        // Cleared before each resume, so a response after returning from login can trigger the
        // redirect handling again.
        loginRedirected = false;
        super.onResume();
    }
}
