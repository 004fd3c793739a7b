/*
 * Shows one fund holding: the share records passed in the launching Intent, the fund's yield or
 * net value, income over a chosen period and a paged list of past trades. initData sums the shares
 * and wires the share list, then requests the yield data and one month of income. Each request
 * builds its parameters, fetches JSON with FormHttpClient and hands it to a parse method that
 * fills views and flags. The sevenDayLoaded and profitLoaded flags share one progress dialog,
 * which is dismissed once both requests have finished. Flags from the yield response (canWithdraw,
 * canConvert) decide what handleTradeResult allows after the capital-mode check behind the redeem
 * and convert buttons.
 */
package cn.com.garbeNo.myassets;

import com.google.gson.Gson;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.ShareListAdapter;
import cn.com.garbeNo.adapter.TradeHistoryAdapter;
import cn.com.garbeNo.bean.HistoryTradeBean;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.QueryFundprofitBean;
import cn.com.garbeNo.bean.QueryNetvalue;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.ActionDialog;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.TitledDatePickerDialog;

import com.lantemex.AppUtils;
import com.stay.pull.lib.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 持仓详情页面
 */
public class HoldingDetailActivity extends BaseActivity {

	/**
	 * Replaced in initData by the list from the launching Intent; the yield, income and history
	 * requests all read element 0 for the fund code, so the list must hold at least one record.
	 */
	protected ArrayList<QueryFundShareBean.ReturnList> fundShares = new ArrayList<QueryFundShareBean.ReturnList>();
	protected ShareListAdapter fundShareAdapter;

	protected AlertMessageDialog logoutDialog; // 退出登录dialog
	protected AlertMessageDialog exitDialog;

	/**
	 * Static, so one value is shared by every instance; checkCapitalMode and handleTradeResult
	 * index fundShares with it, and onDestroy puts it back to 0.
	 */
	public static int selectedIndex = 0; // 列表的选中项的下标，即选中了哪个基金份额。初值为0
	protected QueryNetvalue.FundInfo fundInfo;

	/**
	 * These flags are written by parseSevenDayYield; this class only ever sets isSpecialBusiness,
	 * canWithdraw and canConvert to true, so a later response within one instance cannot clear
	 * them.
	 */
	protected boolean isSpecialBusiness = false; // 是否是特殊业务
	protected boolean hasValuationState = false;
	protected boolean canWithdraw = false; // 是否可以赎回
	protected boolean canConvert = false;
	/**
	 * Static copy of the last parsed yield record; isRiskLevelAboveLimit, handleTradeResult and
	 * showSevenDayYield dereference it, so they need parseSevenDayYield to have succeeded first.
	 */
	public static QueryQrnhsylBean.QiriNianhuaShouyi sevenDayYield;

	// 标题栏
	protected ImageButton backButton;
	protected TextView titleText;

	// 客户账号
	protected TextView accountText;

	// 基金信息
	protected ImageView logoImage;
	protected RelativeLayout headerLayout;
	protected TextView fundTitleText;
	protected TextView navDateText;

	protected TextView rateLabelText;
	protected TextView rateValueText;
	protected TextView rateUnitText;
	protected TextView rateDetailText;

	// 操作按钮
	protected Button buyButton;
	protected Button redeemButton;
	protected Button transferButton;
	protected Button convertButton;

	// 标签页切换
	protected TextView incomeTabText;
	protected TextView historyTabText;
	protected LinearLayout incomeTabLine;
	protected LinearLayout historyTabLine;

	// 收益页面
	protected TextView period1MonthButton;
	protected TextView period3MonthButton;
	protected TextView period6MonthButton;
	protected TextView period1YearButton;
	protected TextView totalIncomeText;
	protected TextView periodIncomeText;
	protected RelativeLayout incomePanel;

	protected TextView totalShareText;
	protected TextView totalIncomeValueText;
	protected ImageView arrowImage;
	protected LinearLayout emptyLayout;
	protected ListView shareListView;
	protected ImageView emptyImage;

	// 交易页面
	protected RelativeLayout historyPanel;
	protected TextView navigationText;

	protected boolean initialized = false;

	// 时间选择器
	protected ActionDialog datePickerDialog;
	protected TitledDatePickerDialog bottomSelector;
	/**
	 * BeginDateSetListener writes the picked start day into beginDate as a yyyyMMdd number.
	 */
	protected DatePickerDialog.OnDateSetListener beginDateListener = new BeginDateSetListener(this);
	protected DatePickerDialog.OnDateSetListener endDateListener = new DateSetListener(this);
	/**
	 * History paging state: pageIndex is 1-based and sent with pageSize on each history request;
	 * setupTradeList uses both to scroll to the newest page.
	 */
	int pageIndex = 1;
	int pageSize = 20;

	int totalPageCount;
	int loadedPageCount;
	protected boolean historyLoaded = false; // 历史交易是否已经加载
	/**
	 * -1 until a date is picked, otherwise yyyyMMdd as an int, sent unchanged when
	 * queryProfitByPeriod gets -1.
	 */
	protected int beginDate = -1;
	protected int endDate = -1;

	/**
	 * Each request sets its flag when it finishes, success or not; the progress dialog is
	 * dismissed only once both are true.
	 */
	public boolean sevenDayLoaded = false;
	public boolean profitLoaded = false;

	protected PullToRefreshListView pullRefreshList;

	protected ArrayList<HistoryTradeBean.ReturnList> historyTrades = new ArrayList<HistoryTradeBean.ReturnList>();
	protected ListView historyListView;
	protected TradeHistoryAdapter historyAdapter;
	protected QueryFundprofitBean.Fundprofit fundProfit; // 收益曲线查询:汇总收益数据

	/**
	 * 判断金额的整数部分是否满7位，满7位时转换显示，不满7位时按金额格式显示
	 */
	private String formatAmount(String amount) {

		// Set when the integer part reaches 7 characters, which switches from formatMoney to
		// CommonUtils.formatNumber.
		boolean exceed10k = false;

		String result = amount;
		// Empty or null input skips parsing and goes straight to formatMoney unchanged.
		if (!TextUtils.isEmpty(amount)) {

			// Grouping commas are removed first, so "1,234.5" parses as 1234.5; other non-numeric
			// text throws NumberFormatException to the caller.
			double tempMoney = Double.parseDouble(amount.replace(",", ""));
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);

			// Rounds to two decimals: 1234567.891 becomes "1234567.89".
			DecimalFormat df = new DecimalFormat("0.00"); // 取小数点后两位
			amount = df.format(tempMoney).toString();
			result = amount;

			if (amount.contains(".")) {
				int index = amount.indexOf(".");
				// The index of the point is the count of characters before it: for "1234567.89" it
				// is 7, so only "1234567" goes to formatNumber and the decimals are dropped.
				if (index >= 7) {
					exceed10k = true;
					result = CommonUtils.formatNumber(amount.substring(0, index));
				}

			} else if (amount.contains("-")) {
				// Without a point, the minus sign is not counted as a digit.
				int count = amount.length() - 1;
				if (count >= 7) {
					exceed10k = true;
					result = CommonUtils.formatNumber(amount);
				}
			} else {
				if (amount.length() >= 7) {
					exceed10k = true;
					result = CommonUtils.formatNumber(amount);
				}
			}
		}

		// Under 7 integer characters the two-decimal string, such as "300.50", goes to
		// formatMoney.
		if (!exceed10k) {
			result = CommonUtils.formatMoney(result);
		}

		return result;
	}

	final boolean isAccountFlagTrue() {

		// Constant-first equals, so a null flag reads as false.
		return "true".equals(UserSession.getRiskFlag());
	}

	/**
	 * 判断出风险评估有效期
	 * 
	 * @return
	 */
	final boolean isAccountFlagNotFalse() {
		// True for anything but the exact string "false", null included.
		return !"false".equals(UserSession.getRiskExpired());
	}

	/**
	 * 判断风险承受能力
	 */
	final boolean isRiskLevelAboveLimit() {

		// Reads the static yield record, so parseSevenDayYield must have run first.
		String riskLevel = HoldingDetailActivity.sevenDayYield.fundrisklevel;
		// An empty fund level counts as 0. Both values are compared as integers: fund level 4
		// against ability 3 returns true; non-numeric text throws NumberFormatException.
		if (TextUtils.isEmpty(riskLevel)) {
			riskLevel = "0";
		}

		return Integer.parseInt(riskLevel) > Integer.parseInt(UserSession.getRiskAbility());
	}

	/**
	 * 投资收益查询
	 * 
	 * 
	 * @param period
	 *            -1：时间段查询，1：月查询，3：季查询，12：年查询
	 */
	protected void queryProfitByPeriod(int period) {
		// The request runs synchronously on the calling thread and its reply is parsed before
		// returning.
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Income is queried for the first share's fund code, whichever share is selected.
			params.put("fundcode", fundShares.get(0).fundcode);

			// -1 sends the picked range; any other period sends that many months back to today.
			if (period == -1) {
				params.put("begindate", new StringBuilder().append(beginDate).toString());
				params.put("enddate", new StringBuilder().append(endDate).toString());
				params.put("identitytype", UserSession.getIdType());
				params.put("identityno", UserSession.getToken());
			} else {
				// A period of 3 sends the date three months before today as begindate, with today
				// as enddate.
				params.put("begindate", DateUtil.getDateMonthsAgo(period));
				params.put("enddate", DateUtil.getTodayDate());
				params.put("identitytype", UserSession.getIdType());
				params.put("identityno", UserSession.getToken());
			}

			// This URL is only logged; the request itself posts the same parameters built by
			// buildRequestParams with app version, device id and session key.
			String url = CommonUtils.buildRequestUrl("https://api.fundapp.example/service/queryProfitanalysis.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://api.fundapp.example/service/queryProfitanalysis.ac", CommonUtils.buildRequestParams("https://api.fundapp.example/service/queryProfitanalysis.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

			Logger.logInfo("TradeQueryActivity", "2.11投资收益查询：" + url);
			Logger.logInfo("TradeQueryActivity", "2.11 投资收益查询json：" + json);
			// A failed response or missing data is handled inside parseEntireIncome; exceptions
			// from the request or parsing land in the catch below.
			parseEntireIncome(json);

		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}
		// Set even after an exception, so the shared progress dialog is not left open once the
		// yield request has also finished.
		profitLoaded = true;
		if (sevenDayLoaded && profitLoaded) {
			dismissProgressDialog();
		}
	}

	protected void handleViewClick(View view) {

		// Dispatched by view id; ids not listed here are ignored.
		switch (view.getId()) {



			// 收益时间段按钮
			case R.id.period_1_month_button:
				// Each period case highlights its own tab, resets the other three, and makes only
				// the chosen tab unclickable so tapping it again does not repeat the same query.
				period1MonthButton.setBackgroundResource(R.drawable.period_tab_pressed);
				period3MonthButton.setBackgroundResource(R.drawable.period_tab_normal);
				period6MonthButton.setBackgroundResource(R.drawable.period_tab_normal);
				period1YearButton.setBackgroundResource(R.drawable.period_tab_normal_left);

				period1MonthButton.setTextColor(getResources().getColor(R.color.button_active_blue));
				period3MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period6MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period1YearButton.setTextColor(getResources().getColor(R.color.common_label_color));

				period1MonthButton.setClickable(false);
				period3MonthButton.setClickable(true);
				period6MonthButton.setClickable(true);
				period1YearButton.setClickable(true);
				// 一月查询
				queryProfitByPeriod(1);

				break;

			case R.id.period_3_month_button:
				period1MonthButton.setBackgroundResource(R.drawable.period_tab_normal_mid);
				period3MonthButton.setBackgroundResource(R.drawable.period_tab_pressed_center);
				period6MonthButton.setBackgroundResource(R.drawable.period_tab_normal);
				period1YearButton.setBackgroundResource(R.drawable.period_tab_normal_left);

				period1MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period3MonthButton.setTextColor(getResources().getColor(R.color.button_active_blue));
				period6MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period1YearButton.setTextColor(getResources().getColor(R.color.common_label_color));

				period1MonthButton.setClickable(true);
				period3MonthButton.setClickable(false);
				period6MonthButton.setClickable(true);
				period1YearButton.setClickable(true);
				// 三月查询
				queryProfitByPeriod(3);

				break;
			case R.id.period_6_month_button:
				period1MonthButton.setBackgroundResource(R.drawable.period_tab_normal_mid);
				period3MonthButton.setBackgroundResource(R.drawable.period_tab_normal);
				period6MonthButton.setBackgroundResource(R.drawable.period_tab_pressed_center);
				period1YearButton.setBackgroundResource(R.drawable.period_tab_normal_left);

				period1MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period3MonthButton.setTextColor(getResources().getColor(R.color.common_label_color));
				period6MonthButton.setTextColor(getResources().getColor(R.color.button_active_blue));
				period1YearButton.setTextColor(getResources().getColor(R.color.common_label_color));

				period1MonthButton.setClickable(true);
				period3MonthButton.setClickable(true);
				period6MonthButton.setClickable(false);
				period1YearButton.setClickable(true);
				// This button sends 6: the last six months.
				queryProfitByPeriod(6);

				break;

			case R.id.period_1_year_button:
					// This tab does not query directly: it opens an ActionDialog with start-date,
					// end-date and range-query listeners bound to this activity, and leaves the
					// tab styles unchanged.
					datePickerDialog = new ActionDialog(this,new StartDatePickerClickListener(this),
							null, new DateRangeQueryListener(this), new EndDatePickerClickListener(this));
				break;



			// 点击标签页切换事件
			case R.id.income_tab_text:
				incomeTabText.setTextColor(getResources().getColor(R.color.common_label_color));
				historyTabText.setTextColor(getResources().getColor(R.color.common_actionbar_background));
				incomeTabLine.setBackgroundColor(getResources().getColor(R.color.common_label_color));
				historyTabLine.setBackgroundColor(getResources().getColor(R.color.button_normal));

				// Income tab: hides the pull-to-refresh trade list and shows historyPanel.
				pullRefreshList.setVisibility(View.GONE);
				historyPanel.setVisibility(View.VISIBLE);

				break;

			case R.id.history_tab_text:
				incomeTabText.setTextColor(getResources().getColor(R.color.common_actionbar_background));
				historyTabText.setTextColor(getResources().getColor(R.color.common_label_color));
				incomeTabLine.setBackgroundColor(getResources().getColor(R.color.button_normal));
				historyTabLine.setBackgroundColor(getResources().getColor(R.color.common_label_color));

				pullRefreshList.setVisibility(View.VISIBLE);
				historyPanel.setVisibility(View.GONE);
				// Trades are fetched on the first visit; historyLoaded becomes true only after a
				// non-empty page, so an empty or failed result fetches again on the next visit.
				if (!historyLoaded) {
					queryHistoryTrades();
				}

				break;

			// 标题栏
			case R.id.back_btn:
				finish();
				break;

			case R.id.login_layout:
				// The account text doubles as login state: the literal login label means no user
				// is signed in.
				if ("登录".equals(accountText.getText())) {
					UserSession.startLoginActivity(this, true);
				} else {
					// Kept in a field because LogoutClickListener closes this same dialog on
					// confirm.
					logoutDialog = new AlertMessageDialog(this, "是否需要安全退出？", new LogoutClickListener(this), null);
				}
				break;

			case R.id.redeem_button: // 赎回操作
				// The codes "1" and "2" match the cases in handleTradeResult.
				checkCapitalMode("1");
				break;

			case R.id.convert_button: // 转换操作
				checkCapitalMode("2");
				break;

		}
	}

	/**
	 * 处理交易结果
	 * 
	 * @param json
	 * @param tradeType
	 */
	protected void handleTradeResult(String json, String tradeType) {
		// Stops any pull-to-refresh spinner before the result is checked.
		pullRefreshList.onRefreshComplete();
		if (CommonUtils.checkResponseSuccess(this, json)) {

			// Non-numeric tradeType throws NumberFormatException; numbers other than 1 and 2 do
			// nothing.
			switch (Integer.parseInt(tradeType)) {
				case 1: // 赎回
					// canWithdraw and canConvert come from the last yield response; when they are
					// false the message names the fund's current state.
					if (canWithdraw) {
						ActivityNavigator.openSellOut(this, fundShares.get(selectedIndex));
					} else {
						new AlertMessageDialog(activity, "温馨提示", "当前基金状态为" + sevenDayYield.fundstateName + ",不可进行交易", "确定");
					}
					break;

				case 2: // 转换
					if (canConvert) {
						ActivityNavigator.openSubPurchase(this, fundShares.get(selectedIndex), sevenDayYield);
					} else {
						new AlertMessageDialog(activity, "温馨提示", "当前基金状态为" + sevenDayYield.fundstateName + ",不可进行交易", "确定");
					}
					break;

			}
		}
	}


	/**
	 * 获取七日年化收益率
	 */
	protected void querySevenDayYield() {

		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Unlike the other requests, this one passes an empty string instead of the session
			// key.
			params.put("fundcode", fundShares.get(0).fundcode.toString());
			String url = CommonUtils.buildRequestUrl("https://api.fundapp.example/service/queryQrnhsyl.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(), "");
			String json = FormHttpClient.requestString("https://api.fundapp.example/service/queryQrnhsyl.ac",CommonUtils.buildRequestParams("https://api.fundapp.example/service/queryQrnhsyl.ac", params,
					CommonUtils.getAppVersion(this), getDeviceUuid(), ""));
			Logger.logInfo("TradeQueryActivity", "获取七日年化收益率 " + url);
			Logger.logInfo("TradeQueryActivity", "获取七日年化收益率json = " + json);
			parseSevenDayYield(json);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}

		// 是否已经加载
		sevenDayLoaded = true;
		if (sevenDayLoaded && profitLoaded) {
			dismissProgressDialog();
		}

	}

	/**
	 * 加载七日年化
	 */
	protected void parseSevenDayYield(String json) {

		// A response that fails checkResponseSuccess leaves every flag and view unchanged.
		if (CommonUtils.checkResponseSuccess(this, json)) {

			QueryQrnhsylBean qiriNianhuaShouyiEntity;
			try {
				Gson parser = new Gson();
				qiriNianhuaShouyiEntity = parser.fromJson(json, QueryQrnhsylBean.class);
			} catch (Exception e1) {
				showServerErrorDialog();
				Logger.logDebug("TradeQueryActivity", "Gson解析数据时发生异常");
				e1.printStackTrace();
				return;
			}
			// Any missing level of the response shows the server error dialog and leaves
			// sevenDayYield as it was.
			if (qiriNianhuaShouyiEntity == null || qiriNianhuaShouyiEntity.body == null || qiriNianhuaShouyiEntity.body.qiri_nianhua_shouyi == null) {
				showServerErrorDialog();
				return;
			} else {
				sevenDayYield = qiriNianhuaShouyiEntity.body.qiri_nianhua_shouyi; // 七日年化收益率
				// An empty or null state becomes "0", so fundstate is non-null for all checks
				// below.
				if (TextUtils.isEmpty(sevenDayYield.fundstate)) {
					sevenDayYield.fundstate = "0"; // 避免空指针异常
				}

				boolean allowTrade = false;
				if (sevenDayYield.fundstate != null) {
					// Trading is allowed for states 0, 1, 6 and 9; the result only feeds
					// isSpecialBusiness below.
					if ("0".equals(sevenDayYield.fundstate) || "1".equals(sevenDayYield.fundstate) || "6".equals(sevenDayYield.fundstate) || "9".equals(sevenDayYield.fundstate)) {
						allowTrade = true;
					} else {
						allowTrade = false;
					}
				} else {
					allowTrade = true;
				}

				// Business flag 020 or 022 marks special business, but only while trading is
				// allowed.
				if (("020".equals(sevenDayYield.businflag) || "022".equals(sevenDayYield.businflag)) && allowTrade) {
					isSpecialBusiness = true;
				}

				boolean valuateAllow = false;
				// Valuation is allowed for states 0, 1, 5, 6, 7, 8 and 9; state 4, for example,
				// gives false.
				if (!"0".equals(sevenDayYield.fundstate) && !"1".equals(sevenDayYield.fundstate) && !"5".equals(sevenDayYield.fundstate) && !"6".equals(sevenDayYield.fundstate)
						&& !"7".equals(sevenDayYield.fundstate) && !"8".equals(sevenDayYield.fundstate) && !"9".equals(sevenDayYield.fundstate)) {
					valuateAllow = false;
				} else {
					valuateAllow = true;
				}

				// An empty valuation state clears hasValuationState; otherwise it is set only for
				// value 1 in an allowed state. A non-numeric value throws, the caller's catch logs
				// it, and showSevenDayYield is then skipped.
				if (sevenDayYield.valuagrstate == null || sevenDayYield.valuagrstate.equals("")) {
					hasValuationState = false;
				} else {
					if (valuateAllow && Integer.parseInt(sevenDayYield.valuagrstate) == 1) {
						hasValuationState = true;
					}
				}

				if ("1".equals(sevenDayYield.withdrawstate)) { // 1:可以赎回
					canWithdraw = true;
				}

				// Conversion is allowed only in states 0 and 5.
				if ("0".equals(sevenDayYield.fundstate) || "5".equals(sevenDayYield.fundstate)) {
					canConvert = true;
				}

				showSevenDayYield(); // 展示七日年化收益率
			}
		}
	}

	/**
	 * 加载总的收益
	 */
	protected void parseEntireIncome(String json) {

		// Replies that fail checkResponseSuccess leave the income views unchanged.
		if (CommonUtils.checkResponseSuccess(this, json)) {

			QueryFundprofitBean queryEntireIncomeEntity;
			try {
				Gson parser = new Gson();
				queryEntireIncomeEntity = parser.fromJson(json, QueryFundprofitBean.class);
			} catch (Exception e1) {
				showServerErrorDialog();
				Logger.logDebug("TradeQueryActivity", "Gson解析数据时发生异常");
				e1.printStackTrace();
				return;
			}
			// A missing body or income object shows the server error dialog.
			if (queryEntireIncomeEntity == null || queryEntireIncomeEntity.body == null || queryEntireIncomeEntity.body.quan_cheng_shou_yi == null) {
				showServerErrorDialog();
				return;
			} else {

				if (queryEntireIncomeEntity.body.quan_cheng_shou_yi == null) {
					showToast("暂无数据");
				} else {
					fundProfit = queryEntireIncomeEntity.body.quan_cheng_shou_yi;
					// entireIncome fills both totalIncomeText and totalIncomeValueText;
					// duringIncome is the income for the queried period.
					totalIncomeText.setText(MoneyFormatter.formatAmount(fundProfit.entireIncome));// 全程收益
					// Zero or positive income is colored red and negative green; a null or
					// non-numeric value throws to the caller's catch after totalIncomeText is
					// already set.
					if (Double.parseDouble(fundProfit.entireIncome) >= 0) {
						totalIncomeValueText.setTextColor(getResources().getColor(R.color.text_red));
					} else {
						totalIncomeValueText.setTextColor(getResources().getColor(R.color.text_green));
					}

					totalIncomeValueText.setText(MoneyFormatter.formatAmount(fundProfit.entireIncome));
					periodIncomeText.setText(MoneyFormatter.formatAmount(fundProfit.duringIncome));

				}

			}
		}
	}

	/**
	 * 加载历史交易数据(每页20条数据)
	 */
	protected void parseHistoryTrades(String json) {
		// Ends the refresh spinner on every path, including errors.
		pullRefreshList.onRefreshComplete();

		if (CommonUtils.checkResponseSuccess(this, json)) {

			HistoryTradeBean historyTradeBean;
			try {
				Gson parser = new Gson();
				historyTradeBean = parser.fromJson(json, HistoryTradeBean.class);
			} catch (Exception e1) {
				showServerErrorDialog();
				Logger.logDebug("TradeQueryActivity", "Gson解析数据时发生异常");
				e1.printStackTrace();
				return;
			}
			// A non-empty history list whose first entry has no returnlist is treated as a server
			// error, not as an empty page.
			if (historyTradeBean == null || historyTradeBean.body == null || historyTradeBean.body.history_trade == null
					|| (!historyTradeBean.body.history_trade.isEmpty() && historyTradeBean.body.history_trade.get(0).returnlist == null)) {
				showServerErrorDialog();
				return;
			} else {

				// An empty page shows a toast and leaves historyLoaded false.
				if (historyTradeBean.body.history_trade.isEmpty() || historyTradeBean.body.history_trade.get(0).returnlist.isEmpty()) {

					showToast("暂无数据");
				} else {

					// Rows are appended, so historyTrades grows by one page per successful call;
					// only the first history_trade entry is read.
					historyTrades.addAll(historyTradeBean.body.history_trade.get(0).returnlist);
					// The record count that "load more" compares with the pages loaded.
					loadedPageCount = Integer.parseInt(historyTradeBean.body.totalRecords);
					// The list view is rebuilt from the whole accumulated list after each page.
					setupTradeList();
					historyLoaded = true;
				}
			}

		}
	}

	/**
	 * 赎回/转换交易:先进行基金资金方式校验
	 */
	protected void checkCapitalMode(String tradeType) {
		// Checked locally before any request, because the server check needs the share's capital
		// mode. This method runs on a background thread, so the dialog is shown on the UI thread.
		if (TextUtils.isEmpty(fundShares.get(selectedIndex).capitalmode)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertMessageDialog(activity, "温馨提示", "资金方式为空，不能进行赎回或转换操作", "确定");
				}
			});
			return;
		}
		// Reached only when the selected share has a capital mode; the request reads selectedIndex
		// again, so its value at this moment decides which share is sent.
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("capitalmode", fundShares.get(selectedIndex).capitalmode);
			params.put("tradetype", tradeType);

			String url = CommonUtils.buildRequestUrl("https://api.fundapp.example/service/verifyCapitalmode.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://api.fundapp.example/service/verifyCapitalmode.ac",CommonUtils.buildRequestParams("https://api.fundapp.example/service/verifyCapitalmode.ac", params,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

			Logger.logInfo("TradeQueryActivity", "判断是否能进行赎回，或转换操作：" + url);
			Logger.logInfo("TradeQueryActivity", "判断是否能进行赎回，或转换操作json：" + json);
			// handleTradeResult opens the sell or conversion screen when the server accepts and
			// the matching flag allows it.
			handleTradeResult(json, tradeType);

		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}
		// Dismissed whether or not the request or its handling threw.
		dismissProgressDialog();
	}

	/**
	 * 数据初始化
	 */
	protected void initData() {
		MobclickAgent.onEvent(this, "event_myassets_detail");
		//初始化基金份数
		fundShares = (ArrayList<QueryFundShareBean.ReturnList>) getIntent().getSerializableExtra("returnList");
		//总份数
		double toatlShare = 0.000000000000000000000000;
		// Adds currentremainshare of every record: 100.5 and 200 give 300.5, which formatAmount
		// passes to formatMoney as "300.50".
		for (int i = 0; i < fundShares.size(); i++) {
			toatlShare += Double.parseDouble(fundShares.get(i).currentremainshare.toString());
		}
		totalShareText.setText(formatAmount(toatlShare + ""));
		// 基金份数 小数点最长两位

		fundShareAdapter = new ShareListAdapter(activity, fundShares);

		fundShareAdapter.setListener(new FundShareResultHandler(this));

		shareListView.setAdapter(fundShareAdapter);

		// 点击item条目的事件
		shareListView.setOnItemClickListener(new SelectionItemClickListener(this));

		titleText.setText("持仓基金交易");
		
		accountText.setText(UserSession.getTitledName());// 设置状态标题栏名称
		//获取七日年化收益率
		querySevenDayYield();
		//默认一月查询
		queryProfitByPeriod(1);
	}

	/**
	 * 展示七日年化收益率的界面
	 */
	protected void showSevenDayYield() {
		// Header text comes from the first share and the static yield record.
		fundTitleText.setText("【" + fundShares.get(0).fundcode + "】" + fundShares.get(0).fundname);// 基金名称
		navDateText.setText(sevenDayYield.navdate);

		// Fund types 2 and 9 show an annualized yield with per-10,000-share income; any other type
		// shows net value and daily change.
		if ("2".equals(fundShares.get(0).fundtype)) {

			rateLabelText.setText("七日年化收益率");
			rateUnitText.setText("每万份收益");
			rateValueText.setText(sevenDayYield.incomeratio + "%");
			if (sevenDayYield.hfincomeratio.equals("")) {
				rateDetailText.setText("--");
			} else {
				rateDetailText.setText(sevenDayYield.hfincomeratio);
			}
		} else if ("9".equals(fundShares.get(0).fundtype)) {
			rateLabelText.setText("上期实际年化收益率");
			rateUnitText.setText("每万份收益");
			rateValueText.setText(sevenDayYield.incomeratio + "%");
			if (TextUtils.isEmpty(sevenDayYield.hfincomeratio)) {
				rateDetailText.setText("--");
			} else {
				rateDetailText.setText(sevenDayYield.hfincomeratio);
			}

		} else {
			rateLabelText.setText("最新净值");
			rateUnitText.setText("日涨跌");
			rateValueText.setText(sevenDayYield.pernetvalue);
			if (sevenDayYield.dayinc.equals("")) {
				rateDetailText.setText("--");
			} else {
				Double dayincom;
				String sevenRight;
				DecimalFormat df = new DecimalFormat("######0.00");
				// dayinc is a fraction scaled to percent: "0.0123" gives 1.23, formatted to two
				// decimals as "1.23%".
				dayincom = Double.parseDouble(sevenDayYield.dayinc) * 100;
				sevenRight = df.format(dayincom);

				rateDetailText.setText(sevenRight + "%");
			}
		}
	}

	/**
	 * 历史交易查询
	 */
	// 这里需要分页加载数据
	protected void queryHistoryTrades() {
		// Blocks the calling thread for the request; this method sends pageIndex as it stands and
		// does not advance it.
		showProgressDialog();

		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("pageIndex", new StringBuilder().append(pageIndex).toString());
			params.put("pageSize", new StringBuilder().append(pageSize).toString());
			// Trades are filtered by the first share's fund code.
			params.put("fundcode",fundShares.get(0).fundcode);
			
			
			
			String url = CommonUtils.buildRequestUrl("https://api.fundapp.example/service/queryHistoryTrade.ac", params, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://api.fundapp.example/service/queryHistoryTrade.ac",CommonUtils.buildRequestParams("https://api.fundapp.example/service/queryHistoryTrade.ac", params,
					CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));

			Logger.logInfo("TradeQueryActivity", "2.15历史交易查询：" + url);
			Logger.logInfo("TradeQueryActivity", "2.15历史交易查询json：" + json);
			parseHistoryTrades(json);

		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
		}

		// Dismissed regardless of outcome; it does not wait on the sevenDayLoaded and profitLoaded
		// flags.
		dismissProgressDialog();
	}

	/**
	 * 设置交易查询列表数据
	 */
	protected void setupTradeList() {

		// 分页加载
		pullRefreshList.setOnRefreshListener(new PullRefreshHandler(this));

		// A new adapter is built over the shared historyTrades list each time, so the view shows
		// every page fetched so far.
		historyListView = pullRefreshList.getmListView();
		
		historyAdapter = new TradeHistoryAdapter(this, historyTrades);
		historyListView.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
		// Scrolls to the first row of the current page: pageIndex 3 with pageSize 20 selects row
		// 40.
		historyListView.setSelection(pageSize * (pageIndex - 1));
		historyListView.setOnItemClickListener(new FundListItemClickListener(this));
		pullRefreshList.onRefreshComplete();

	}

	/**
	 * No request codes are handled here; every result is passed to BaseActivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {

			default:
				super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the static index so the next instance starts on the first share.
		selectedIndex = 0;
	}

}
