/*
 * Shows the trade dates that follow a sale. setupViews reads the "date" extra into the date field
 * and calls requestTradeDate. requestTradeDate posts the date to getTradeDate.ac, logs the URL and
 * the reply, and passes the reply to handleTradeDateResult. That method fills the next and
 * next-next workdate labels from the first get_trade_date entry, or shows the server error dialog
 * when that entry is missing.
 */
package cn.com.garbeNo.myassets;

import com.google.gson.Gson;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.bean.GetTradeDateBean;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;

import com.lantemex.AppUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class SellResultBaseActivity extends BaseActivity {
	/**
	 * Null when the intent has no "date" string; requestTradeDate then sends no date parameter.
	 */
	protected String date = null;
	protected ImageButton backButton;
	protected ImageView iconImage;
	protected RelativeLayout titleBar;
	protected TextView subtitleText;
	protected TextView titleText;
	protected TextView nextNextDateText;
	protected TextView nextDateText;
	/**
	 * Formats a raw date with DateUtil.formatChineseDate. Null, empty or unparsable input gives an
	 * empty string, and unparsable input also logs the raw value.
	 */
	private String parseDate(String paramString) {
		String str;
		if (TextUtils.isEmpty(paramString)) {
			str = "";
		} else {
			try {
				str = DateUtil.formatChineseDate(paramString);
			} catch (ParseException localParseException) {
				localParseException.printStackTrace();
				Logger.logDebug("SellResultActivity", "日期转换异常，原始日期为：" + paramString);
				str = "";
			}
		}
		return str;
	}

	protected void handleTradeDateResult(String paramString) {
		// Only a reply that checkResponseSuccess accepts is parsed; otherwise nothing more happens
		// here.
		if (CommonUtils.checkResponseSuccess(this, paramString)) {
			GetTradeDateBean localGetTradeDateBean;
			try {
				localGetTradeDateBean = new Gson().fromJson(paramString, GetTradeDateBean.class);
			} catch (Exception localException) {
				showServerErrorDialog();
				Logger.logDebug("SellResultActivity", "Gson解析数据时发生异常");
				localException.printStackTrace();
				return;
			}
			// Every link down to the first list entry is checked, so an empty or missing
			// get_trade_date shows the server error dialog instead of throwing.
			if ((localGetTradeDateBean != null)
					&& (localGetTradeDateBean.body != null)
					&& (localGetTradeDateBean.body.get_trade_date != null)
					&& (!localGetTradeDateBean.body.get_trade_date.isEmpty())
					&& (localGetTradeDateBean.body.get_trade_date.get(0) != null)) {
				GetTradeDateBean.TradeDate localTradeDate = localGetTradeDateBean.body.get_trade_date
						.get(0);
				parseDate(localTradeDate.currentWorkdate);
				String str2 = parseDate(localTradeDate.nextWorkdate);
				String str3 = parseDate(localTradeDate.nextNextWorkdate);
				this.nextDateText.setText(str2);
				this.nextNextDateText.setText(str3);
			} else {
				showServerErrorDialog();
			}
		}
	}

	protected void setupViews() {
		this.titleText.setText("卖出结果");
		this.date = getIntent().getExtras().getString("date");
		requestTradeDate();
	}

	protected void requestTradeDate() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (this.date != null)
				map.put("date", this.date);
			String url = CommonUtils
					.buildRequestUrl(
							"https://api.example/fund/app/getTradeDate.ac",
							map, CommonUtils.getAppVersion(this),
							getDeviceUuid(), UserSession.getSessionKey());
			String result = FormHttpClient
					.requestString(
							"https://api.example/fund/app/getTradeDate.ac",
							CommonUtils.buildRequestParams(
									"https://api.example/fund/app/getTradeDate.ac",
									map, CommonUtils.getAppVersion(this),
									getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("SellResultActivity", "存入：2.13 获取基金交易日期信息 ："
					+ url);
			Logger.logInfo("SellResultActivity", "json = " + result);
			handleTradeDateResult(result);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			showServerErrorDialog();
		}
		// Placed after the try/catch, so the progress dialog closes on both the normal path and
		// the failing path.
		dismissProgressDialog();
	}

}
