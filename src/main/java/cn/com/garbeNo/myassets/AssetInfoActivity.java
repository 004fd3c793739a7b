/*
 * Shows an asset summary screen whose values come from two chained server queries. loadIntentData
 * reads the totals from the launching Intent and calls requestProfitData. That posts a profit
 * query, and handleProfitResponse parses it, derives netProfit and then calls requestYearlyRate.
 * Its handler stores the yearly ratio and calls updateViews, which formats every value through
 * formatMoney. The protected fields carry state between these steps, so the Intent must be read
 * before the profit response is handled. onClick handles the back button, the hotline and login or
 * logout.
 */
package cn.com.garbeNo.myassets;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundprofitBean;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class AssetInfoActivity extends
		cn.com.garbeNo.BaseActivity {
	protected AlertMessageDialog dialog;
	protected ImageButton backButton;
	protected TextView titleView, loginView;
	protected ImageView logoView;
	protected RelativeLayout loginLayout;
	protected TextView balanceView, yearlyRateView, holdIncomeView,
			entireIncomeView, otherBalanceView, profitView, fundCodeView;
	protected LinearLayout contentLayout;
	/**
	 * fundCode comes from the "fundcode" extra and is sent only with the yearly-rate request;
	 * yearlyIncomeRatio holds that response's ratio text, or "0.0000" when the text is empty.
	 */
	protected String fundCode, yearlyIncomeRatio;
	/**
	 * totalProfit, balance, dailyProfit and otherBalance come from Intent extras and default to 0;
	 * entireIncome is set from the profit response; netProfit is totalProfit minus entireIncome.
	 */
	protected double totalProfit = 0, balance = 0, dailyProfit = 0,
			entireIncome = 0, otherBalance = 0, netProfit = 0;
	protected QueryFundprofitBean.Fundprofit fundProfit;
	protected boolean dataLoaded = false, ready = false;

	/**
	 * 金额显示格式化：整数部分达到七位时使用 formatNumber，否则使用 formatMoney
	 */
	private String formatMoney(String sellShare) {
		boolean change = false;
		if (!TextUtils.isEmpty(sellShare)) {
			// Commas are removed before parsing, so "1,234.5" parses to 1234.5. A null or empty
			// input skips this block, leaves change false and goes unchanged to
			// CommonUtils.formatMoney; other non-numeric text throws NumberFormatException.
			double number = Double.parseDouble(sellShare.replace(",", ""));
			java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			DecimalFormat df1 = new DecimalFormat("0.00");
			// Fixes two decimals: 12345678.9 becomes "12345678.90", whose "." is at index 8.
			sellShare = df1.format(number).toString();
			if (sellShare.contains(".")) {
				int index = sellShare.indexOf(".");
				// For "12345678.90" the index is 8, so the fraction is dropped and "12345678" goes
				// to CommonUtils.formatNumber; "123.40" has index 3 and ends in
				// CommonUtils.formatMoney. A leading minus counts toward the index in this branch.
				if (index >= 7) {
					sellShare = sellShare.substring(0, index);
					sellShare = cn.com.garbeNo.util.CommonUtils
							.formatNumber(sellShare);
					change = true;
				} else {
					change = false;
				}
			} else {
				// Reached only when the formatted text has no "."; here a leading minus is
				// subtracted before comparing the length with 7.
				int length = sellShare.length();
				if (sellShare.contains("-"))
					length -= 1;
				if (length >= 7) {
					sellShare = cn.com.garbeNo.util.CommonUtils
							.formatNumber(sellShare);
					change = true;
				} else {
					change = false;
				}
			}
		}
		return change ? sellShare : cn.com.garbeNo.util.CommonUtils.formatMoney(sellShare);
	}

	protected void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.hotlineLayout: {
			// The hotline label must contain ":"; the second colon-separated piece is used as the
			// code, and text without a colon throws ArrayIndexOutOfBoundsException.
			String codes[] = fundCodeView.getText().toString().split(":");
			String fundCode = codes[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(
					this), fundCode, this);
		}
			break;
		case R.id.login_layout:
			// A label equal to the login text starts the login screen; any other label builds a
			// safe-logout confirmation wired to DialogConfirmClickListener.
			if ("登录".equals(loginView.getText()))
				cn.com.garbeNo.util.UserSession.startLoginActivity(this,
						true);
			else {
				dialog = new AlertMessageDialog(this, "是否需要安全退出？",
						new DialogConfirmClickListener(this), null);
			}
			break;
		}
	}

	protected void handleProfitResponse(String json) {
		// When checkResponseSuccess returns false, nothing further runs in this method.
		if (cn.com.garbeNo.util.CommonUtils.checkResponseSuccess(this,
				json)) {
			QueryFundprofitBean bean = null;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(json, QueryFundprofitBean.class);
			} catch (Exception e) {
				this.showServerErrorDialog();
				cn.com.garbeNo.util.Logger.logDebug(
						"MYAssetsInfoActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null || bean.body == null) {
				this.showServerErrorDialog();
				return;
			}
			// With no whole-period profit block the chain stops: the progress dialog is dismissed,
			// a no-data toast appears and updateViews is not called.
			if (bean.body.quan_cheng_shou_yi == null) {
				this.dismissProgressDialog();
				this.showToast("暂无数据");
			} else {
				this.fundProfit = bean.body.quan_cheng_shou_yi;
				// A non-numeric entireIncome throws here, and requestProfitData's catch logs it
				// and shows the server error dialog. Example: totalProfit 150.00 and entireIncome
				// 120.50 give netProfit 29.50. requestYearlyRate runs only after both values are
				// set, so updateViews sees them.
				entireIncome = Double.parseDouble(fundProfit.entireIncome);
				netProfit = totalProfit - entireIncome;
				requestYearlyRate();
			}
		}
	}

	protected void handleYearlyRateResponse(String json) {
		if (cn.com.garbeNo.util.CommonUtils.checkResponseSuccess(this,
				json)) {
			QueryQrnhsylBean bean = null;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(json, QueryQrnhsylBean.class);
			} catch (Exception e) {
				this.showServerErrorDialog();
				cn.com.garbeNo.util.Logger.logDebug(
						"MYAssetsInfoActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			// The body and its yearly-rate block must both be present; otherwise the server error
			// dialog is shown and updateViews is skipped.
			if (bean == null || bean.body == null
					|| bean.body.qiri_nianhua_shouyi == null) {
				this.showServerErrorDialog();
				return;
			} else {
				// An empty or null incomeratio becomes "0.0000", which updateViews shows as
				// "0.0000%".
				yearlyIncomeRatio = TextUtils
						.isEmpty(bean.body.qiri_nianhua_shouyi.incomeratio) ? "0.0000"
						: bean.body.qiri_nianhua_shouyi.incomeratio;
				this.updateViews();
			}
		}
	}

	protected void loadIntentData() {
		this.titleView.setText("资产信息");
		this.loginView.setText(cn.com.garbeNo.util.UserSession
				.getTitledName());
		android.content.Intent intent = getIntent();
		// The extras must be read before requestProfitData runs, because handleProfitResponse
		// subtracts from totalProfit.
		totalProfit = intent.getDoubleExtra("ljsy", 0);
		balance = intent.getDoubleExtra("zzzzbye", 0);
		dailyProfit = intent.getDoubleExtra("zzzzbzrsy", 0);
		otherBalance = intent.getDoubleExtra("qtcpye", 0);
		fundCode = intent.getStringExtra("fundcode");
		requestProfitData();
	}

	protected void requestProfitData() {
		// This dialog is dismissed in requestYearlyRate after a normal return; the parse and
		// empty-body paths show the server-error dialog instead.
		this.showProgressDialog();
		try {
			java.util.Map<String, String> params = new HashMap<String, String>();
			// 基金代码
			params.put("fundcode", "000569");
			// 起始日期
			params.put("begindate", "19900101");
			// 终止日期
			params.put("enddate", DateUtil.getTodayDate());
			// 用户识别类型
			params.put("identitytype", UserSession.getIdType());
			// 用户识别号
			params.put("identityno", UserSession.getToken());
			// url1 is built only for the log line; the request itself posts the parameters from
			// buildRequestParams with the same arguments.
			String url1 = cn.com.garbeNo.util.CommonUtils
					.buildRequestUrl(
							"https://app.fund.example/api/queryProfitanalysis.ac",
							params, cn.com.garbeNo.util.CommonUtils
									.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey());
			String json = FormHttpClient
					.requestString("https://app.fund.example/api/queryProfitanalysis.ac",
							cn.com.garbeNo.util.CommonUtils
									.buildRequestParams(
											"https://app.fund.example/api/queryProfitanalysis.ac",
											params,
											cn.com.garbeNo.util.CommonUtils
													.getAppVersion(this),
											getDeviceUuid(),
											UserSession.getSessionKey()));
			cn.com.garbeNo.util.Logger.logInfo("MYAssetsInfoActivity",
					"2.11投资收益查询：" + url1);
			cn.com.garbeNo.util.Logger.logInfo("MYAssetsInfoActivity",
					"2.11 投资收益查询json：" + json);
			handleProfitResponse(json);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			this.showServerErrorDialog();
		}
	}

	protected void requestYearlyRate() {
		try {
			java.util.Map<String, String> params = new HashMap<String, String>();
			// 基金代码
			params.put("fundcode", fundCode);
			// Unlike the profit query, an empty string goes in place of the session key; url is
			// only logged.
			String url = CommonUtils.buildRequestUrl(
					"https://app.fund.example/api/queryQrnhsyl.ac",
					params, CommonUtils.getAppVersion(this), getDeviceUuid(),
					"");
			String json = FormHttpClient
					.requestString("https://app.fund.example/api/queryQrnhsyl.ac",
							cn.com.garbeNo.util.CommonUtils
									.buildRequestParams(
											"https://app.fund.example/api/queryQrnhsyl.ac",
											params,
											CommonUtils
													.getAppVersion(this),
											getDeviceUuid(), ""));
			cn.com.garbeNo.util.Logger.logInfo(
					"MYAssetsInfoActivity", "获取七日年化收益率 " + url);
			cn.com.garbeNo.util.Logger.logInfo(
					"MYAssetsInfoActivity", "获取七日年化收益率json = " + json);
			handleYearlyRateResponse(json);
			// If an exception is thrown, this call is skipped and control goes to AppUtils.logThrowable.
			this.dismissProgressDialog();
		} catch (Exception e) {
			// Exceptions from the yearly-rate request are caught and logged here, so they never
			// reach requestProfitData's catch or its error dialog.
			AppUtils.logThrowable(e);
		}
	}

	protected void updateViews() {
		// balance + "" gives Java's double text, such as "1.0E7". formatMoney parses it back and
		// formats "10000000.00", whose eight integer digits take the formatNumber path. Only the
		// two balances get the "元" suffix.
		balanceView.setText(new StringBuilder(String.valueOf(formatMoney(balance + "")))
				.append("元").toString());
		// The ratio text is shown as received, with "%" appended.
		yearlyRateView.setText(new StringBuilder(String.valueOf(yearlyIncomeRatio)).append("%")
				.toString());
		holdIncomeView.setText(formatMoney(dailyProfit + ""));
		entireIncomeView.setText(formatMoney(entireIncome + ""));
		otherBalanceView
				.setText(new StringBuilder(String.valueOf(formatMoney(otherBalance + "")))
						.append("元").toString());
		profitView.setText(formatMoney(netProfit + ""));
	}

	@Override
	protected void onResume() {
		// The login label and logo are refreshed on every resume, before the superclass handling.
		cn.com.garbeNo.util.CommonUtils.updateLoginView(loginView,
				logoView);
		super.onResume();
	}
}
