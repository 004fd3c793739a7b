/*
 * Confirms a fund redemption for one holding and submits it. setupViews must run first, because it
 * reads the "returnList" extra into fundShare, which the labels, submitSale and handleSaleResult
 * all read. The submit button opens a password dialog. The dialog's confirm button or the
 * keyboard's done action reaches confirmPassword, which calls submitSale. submitSale posts the
 * holding's fields and the password to sale.ac, waits for the reply, and hands it to
 * handleSaleResult, which opens the success screen or the fail screen.
 */
package cn.com.garbeNo.myassets;

import com.google.gson.Gson;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.SaleBean;
import cn.com.garbeNo.bean.StatusBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.lantemex.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class SellOutSureBaseActivity extends BaseActivity {
	protected ImageButton backButton;
	protected TextView bankText;
	protected ImageView bankLogo;
	protected TextView bigSellText;
	/**
	 * Logout confirmation built by handleClick; SellOutDialogCancelListener closes it through this
	 * field.
	 */
	protected AlertMessageDialog confirmDialog;
	/**
	 * Password dialog, replaced on each showPasswordDialog call; the confirm and cancel paths
	 * dismiss it through this field.
	 */
	protected Dialog dialog;
	protected TextView dealDateText;
	protected TextView availableShareText;
	protected TextView loginText;
	protected ImageView logoImage;
	protected EditText passwordEdit;
	protected TextView payTypeText;
	protected TextView fundNameText;
	protected TextView sellShareText;
	protected TextView shareTypeText;
	protected TextView titleText;
	protected RelativeLayout titleBar;
	/**
	 * Formats a share count for display. Commas are stripped and the value is rounded to two
	 * decimals. Below seven integer digits the result goes through formatMoney; otherwise only the
	 * integer part goes through formatNumber and is returned as is. Example: "1,234.5" gives
	 * "1234.50", then formatMoney("1234.50"). "12345678.9" gives formatNumber("12345678"). Empty
	 * or null input skips parsing and goes straight to formatMoney. Non-numeric text throws
	 * NumberFormatException to the caller.
	 */
	private String formatAmount(String paramString) {
		// 1 marks a result already produced by formatNumber, so the return skips formatMoney for
		// it.
		int formatted = 0;
		String str;
		if (!TextUtils.isEmpty(paramString)) {
			double d = Double.parseDouble(paramString.replace(",", ""));
			NumberFormat.getInstance().setGroupingUsed(false);
			paramString = new DecimalFormat("0.00").format(d).toString();
			if (paramString.contains(".")) {
				int i = paramString.indexOf(".");
				// seven or more integer digits: the decimals are dropped
				if (i >= 7) {
					str = CommonUtils.formatNumber(paramString.substring(0, i));
					formatted = 1;
				} else {
					str = paramString;
				}
			} else if (((paramString.contains("-")) ? (paramString.length() - 1)
					: paramString.length()) >= 7) {
				// Reached when the formatted text has no "." in it; a leading minus sign is not
				// counted, so "-1234567" still has seven digits.
				str = CommonUtils.formatNumber(paramString);
				formatted = 1;
			} else {
				str = paramString;
			}
		} else {
			str = paramString;
		}
		return formatted == 0 ? CommonUtils.formatMoney(str) : str;
	}

	/**
	 * Dispatches clicks by view id, and unknown ids return at once. The submit button's case has
	 * no statement, so it leaves the switch and reaches showPasswordDialog, the only way to the
	 * password prompt.
	 */
	protected void handleClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.service_phone:
			startActivity(new Intent("android.intent.action.CALL",
					Uri.parse("tel:4000000000")));
			return;
		case R.id.login_layout:
			// The label text picks the action: while it reads the login prompt, the login screen
			// opens; otherwise a logout confirmation dialog is built.
			if ("登录".equals(this.loginText.getText())) {
				UserSession.startLoginActivity(this, true);
				return;
			}
			this.confirmDialog = new AlertMessageDialog(this, "是否需要安全退出？",
					new SellOutDialogCancelListener(this), null);
			return;
		case R.id.back_btn:
			finish();
			return;
		case R.id.sell_sure_submit_button:
		}
		showPasswordDialog();
	}

	/**
	 * A refusal (a resp_code other than "0" and the session timeout "100002") opens the fail
	 * screen with resp_msg; a timeout or an unreadable answer gets checkResponseSuccess's dialog.
	 * Success needs body, totalRecords and fund_sale to be non-null; otherwise the dialogs are only
	 * dismissed.
	 */
	protected void handleSaleResult(String paramString) {
		// Stays null when the body fails to parse, which makes refused false and leaves the
		// decision to checkResponseSuccess.
		StatusBean localStatusBean = null;
		try {
			localStatusBean = new Gson().fromJson(paramString,
					StatusBean.class);
		} catch (Exception localException) {
			Logger.logDebug("MyAssetsActivity", "Gson解析数据时发生异常");
		}
		boolean refused = localStatusBean != null && localStatusBean.status != null
				&& !"0".equals(localStatusBean.status.resp_code)
				&& !"100002".equals(localStatusBean.status.resp_code);
		// A refused answer always has a non-null status, so in that case reading resp_code and
		// resp_msg below has already been guarded.
		if (refused || CommonUtils.checkResponseSuccess(this, paramString)) {
			if (!localStatusBean.status.resp_code.equals("0")) {
				ActivityNavigator.openSellFail(this,
						localStatusBean.status.resp_msg);
			} else {
				SaleBean localSaleBean;
				try {
					localSaleBean = new Gson().fromJson(paramString,
							SaleBean.class);
				} catch (Exception localException) {
					showServerErrorDialog();
					Logger.logDebug("MyAssetsActivity", "Gson解析数据时发生异常");
					localException.printStackTrace();
					return;
				}
				if ((localSaleBean != null) && (localSaleBean.body != null)
						&& (localSaleBean.body.totalRecords != null)
						&& (localSaleBean.body.fund_sale != null)) {
					// lastsum is rebuilt from the available-share text already on screen, not from
					// the response.
					localSaleBean.lastsum = CommonUtils
							.formatMoney(this.availableShareText.getText()
									.toString().trim());
					// Masks the bank account to its last four characters, so "12345678" is shown
					// as bankname-**5678; the account needs at least four characters.
					String str = !TextUtils.isEmpty(this.fundShare.bankacco)
							? this.fundShare.bankacco.substring(
									this.fundShare.bankacco.length() - 4,
									this.fundShare.bankacco.length()) : "";
					// The last argument is the share left after the sale, usableremainshare minus
					// sellnumber: "1000.5" and "200" give 800.5. Both must be plain numeric
					// strings for parseDouble.
					ActivityNavigator.openSellSuccess(
							this,
							localSaleBean,
							this.fundShare.fundname,
							this.fundShare.bankname + "-**" + str,
							Double.valueOf(Double
									.parseDouble(this.fundShare.usableremainshare)
									- Double
											.parseDouble(this.fundShare.sellnumber)));
				} else {
					showServerErrorDialog();
				}
			}
		}
	}

	QueryFundShareBean.ReturnList fundShare = null;

	/**
	 * Fills the labels from the intent's "returnList" holding; fundShare starts null, so this must
	 * run before any click or submission.
	 */
	protected void setupViews() {
		MobclickAgent.onEvent(this, "event_sell_out_sure");
		this.fundShare = ((QueryFundShareBean.ReturnList) getIntent()
				.getExtras().get("returnList"));
		this.titleText.setText("基金赎回确认");
		this.loginText.setText(UserSession.getTitledName());
		this.fundNameText.setText(this.fundShare.fundname);
		this.shareTypeText.setText(this.fundShare.sharetypeName);
		// The sell amount goes through formatAmount. The available share is parsed and turned back
		// into a string first, so "800" reaches MoneyFormatter as "800.0".
		this.sellShareText.setText(formatAmount(this.fundShare.sellnumber) + "份");
		this.availableShareText.setText(MoneyFormatter.formatAmount(String
				.valueOf(Double.parseDouble(this.fundShare.usableremainshare)))
				+ "份");
		if (!TextUtils.isEmpty(this.fundShare.bankacco)) {
			String str3 = this.fundShare.bankacco.substring(
					this.fundShare.bankacco.length() - 4,
					this.fundShare.bankacco.length());
			this.bankText.setText(this.fundShare.bankname + "-**" + str3);
		} else {
			this.bankText.setText(this.fundShare.bankname);
		}
		CommonUtils.setBankIcon(this.fundShare.bankSerial, this.bankLogo);
		// selltype "0" or "3" shows the bank card label and "1" shows the other pay type; any
		// other value leaves payTypeText unchanged.
		if ((!this.fundShare.selltype.equals("0"))
				&& (!this.fundShare.selltype.equals("3"))) {
			if (this.fundShare.selltype.equals("1"))
				this.payTypeText.setText("至尊宝");
		} else {
			this.payTypeText.setText("银行卡");
		}
		// ifbigsell "0" and "1" pick between the two excess-redemption labels; any other value
		// leaves bigSellText as it was.
		if (this.fundShare.ifbigsell.equals("0")) {
			this.bigSellText.setText("放弃超额部分");
		} else if (this.fundShare.ifbigsell.equals("1")) {
			this.bigSellText.setText("继续赎回");
		}
	}

	/**
	 * Builds a new password dialog on every call and wires its confirm button, cancel button and
	 * keyboard done action; the back key can also cancel it.
	 */
	protected void showPasswordDialog() {
		this.dialog = new Dialog(this, R.style.dialog);
		this.dialog.setContentView(R.layout.view_alert_dialog_input);
		this.dialog.setCancelable(true);
		this.dialog.show();
		TextView tv_title = (TextView) this.dialog.findViewById(R.id.alert_input_title);
		TextView tv_message = (TextView) this.dialog.findViewById(R.id.alert_input_message);
		TextView btn_sure = (TextView) this.dialog.findViewById(R.id.alert_input_sure);
		TextView btn_close = (TextView) this.dialog.findViewById(R.id.alert_input_close);
		this.passwordEdit = ((EditText) this.dialog.findViewById(R.id.alert_input_edit));
		this.passwordEdit.setOnEditorActionListener(new SellOutEditorActionListener(this));
		tv_message.setText("请输入基金交易密码");
		this.passwordEdit.setHint("密码");
		btn_sure.setOnClickListener(new SellOutPasswordConfirmListener(this));
		btn_close.setOnClickListener(new SellOutPasswordCancelListener(this));
	}

	/**
	 * An empty trimmed password only shows a toast and keeps the dialog open; otherwise the dialog
	 * is dismissed before the request is sent.
	 */
	protected void confirmPassword() {
		String str = this.passwordEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(str)) {
			this.dialog.dismiss();
			submitSale(str);
		} else {
			showToast("请输入密码");
		}
	}

	/**
	 * dismissProgressDialog runs after handleSaleResult returns normally, or after the server-busy
	 * dialog when an exception is thrown.
	 */
	protected void submitSale(String password) {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		try {
			map.put("saleway", this.fundShare.selltype);
			map.put("fundcode", this.fundShare.fundcode);
			map.put("sharetype", this.fundShare.sharetype);
			map.put("fundacco", this.fundShare.fundacco);
			map.put("tradeacco", this.fundShare.tradeacco);
			map.put("applysum", this.fundShare.sellnumber);
			map.put("mintredeem", this.fundShare.ifbigsell);
			map.put("password", password);
			// the trading password is kept out of the logged request
			Map<String, String> logMap = new HashMap<String, String>(map);
			logMap.remove("password");
			// This URL is built only for the log line below, so it never holds the password.
			String url = CommonUtils
					.buildRequestUrl(
							"https://api.example/fund/app/sale.ac",
							logMap, CommonUtils.getAppVersion(this),
							getDeviceUuid(), UserSession.getSessionKey());
			// The request itself is built from the full map, password included. The common
			// parameters carry the session's fund account; the share's own is sent instead.
			Map<String, String> params = CommonUtils.buildRequestParams(
					"https://api.example/fund/app/sale.ac",
					map, CommonUtils.getAppVersion(this),
					getDeviceUuid(), UserSession.getSessionKey());
			params.put("fundacco", this.fundShare.fundacco);
			// The reply is returned directly, so this method blocks until the server answers or
			// the request throws.
			String result = FormHttpClient
					.requestString(
							"https://api.example/fund/app/sale.ac",
							params);
			Logger.logInfo("MyAssetsActivity", "2.19基金赎回/转换 " + url);
			Logger.logInfo("MyAssetsActivity", "2.19基金赎回/转换 json = " + result);
			handleSaleResult(result);
			dismissProgressDialog();
		} catch (Exception e) {
			// Exceptions from building the request, from the request itself or from
			// handleSaleResult all end up here.
			AppUtils.logThrowable(e);
			showServerErrorDialog();
			dismissProgressDialog();
		}
	}

}
