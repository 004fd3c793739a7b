/*
 * Confirms a fund conversion. initViews reads the source holding, target fund and share amount
 * from the intent and fills the summary. The confirm button opens a password dialog; its OK button
 * or keyboard Done calls confirmPassword, which calls submitSale. submitSale posts the sale
 * request and hands the reply to handleSaleResponse, which routes by resp_code to the result
 * screen, an alert, or the login path. sourceFund, targetFund and applyAmount are set in initViews
 * and used by every later step, so initViews must run first.
 */
package cn.com.garbeNo.subPurchase;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.SaleBean;
import cn.com.garbeNo.bean.StatusBean;
import cn.com.garbeNo.bean.TargetFundsBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class PasswordConfirmActivity extends BaseActivity {
	protected ImageButton backButton;
	protected TextView titleText;
	protected EditText passwordInput;
	protected TextView timeText;
	protected ImageView statusIcon;
	protected RelativeLayout amountLayout;
	protected Button confirmButton;
	protected TextView bankText; //银行卡
	protected TextView buyFundName; //转换份额
	protected TextView sourceFundName; //赎回基金名称
	protected TextView sourceShareType; //基金份额类型
	protected ImageView bankIcon; //银行卡图标
	/**
	 * Recreated on each showPasswordDialog call. The cancel listener and confirmPassword dismiss
	 * whichever instance is current.
	 */
	protected Dialog passwordDialog;
	protected TextView targetFundName;//转换到目标基金名称
	protected TextView targetShareType;//转换到目标份额类型
	protected QueryFundShareBean.ReturnList sourceFund;
	protected TargetFundsBean.TargetFund targetFund;
	/*
	 * 转换份额
	 */
	protected String applyAmount;
	/**
	 * 金额格式化
	 */
	private String formatAmount(String amount) {
		// Set when the one-million-or-more branch groups the number itself. In that case
		// formatMoney is skipped.
		boolean isFormat = false;
		if (!TextUtils.isEmpty(amount)) {
			// Commas are stripped before parsing, so an already grouped "1,234.5" parses. Other
			// non-numeric text throws NumberFormatException to the caller.
			double doubleAmount = Double.parseDouble(amount.replace(",", ""));
			NumberFormat format = NumberFormat.getInstance();
			format.setGroupingUsed(false);
			// 保留两位小数
			format = new DecimalFormat("0.00");
			amount = format.format(doubleAmount).toString();
			if (amount.contains(".")) {
				// 存在小数点，切取小数点前面金额判断
				int index = amount.indexOf(".");
				// An index of 7 or more means at least seven integer digits, that is, one million
				// or more. For example, 1234567.891 becomes "1234567.89" with the dot at index 7,
				// so only "1234567" is grouped and the decimals are dropped. 12.5 becomes "12.50"
				// and goes to formatMoney instead.
				if (index >= 7) {
					// 超过1百万的金额切取小数点前面的数额转换成带,的金额
					amount = CommonUtils.formatNumber(amount.substring(0, index));
					isFormat = true;
				}
			} else {
				// 不存在小数点
				int len = amount.contains("-") ? amount.length() - 1 : amount.length();
				// A leading minus sign is not counted, so "-1000000" has length 7 and is grouped.
				if (len >= 7) {
					// 超过1百万的金额转换成带,的金额
					amount = CommonUtils.formatNumber(amount);
					isFormat = true;
				}
			}
		}
		// Empty or null input skips all of the above and reaches formatMoney unchanged.
		return !isFormat ? CommonUtils.formatMoney(amount) : amount;
	}
	/**
	 * Back finishes the screen. The confirm button only opens the password dialog; no request is
	 * sent at this point.
	 */
	protected void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.header_back_btn: // 返回
			finish();
			break;
		case R.id.conf_confirm_btn:// 密码
			showPasswordDialog();
			break;
		}
	}
	/**
	 * The HTTP call returns its string before the method goes on, between showing and dismissing
	 * the progress dialog. Any exception is logged and handled as an empty response, which shows
	 * the server-error dialog.
	 */
	protected void submitSale(String password) {
		showProgressDialog();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("saleway", "2");
			params.put("fundcode", sourceFund.fundcode);
			params.put("sharetype", sourceFund.sharetype);
			params.put("fundacco", sourceFund.fundacco);
			params.put("tradeacco", sourceFund.tradeacco);
			params.put("applysum", applyAmount);
			params.put("password", password);
			params.put("targetFundCode", targetFund.fundcode);
			params.put("targetShareType", targetFund.sharetype);
			params.put("mintredeem", "");
			// 日志中不输出交易密码
			Map<String, String> logParams = new HashMap<String, String>(params);
			logParams.put("password", "******");
			// This URL is built only for the log line below. The actual request uses
			// buildRequestParams with the unmasked map.
			String url = CommonUtils.buildRequestUrl("https://service.fundtrade.example/api/sale.ac", logParams, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
			String responseResult = FormHttpClient.requestString("https://service.fundtrade.example/api/sale.ac",
					CommonUtils.buildRequestParams(
							"https://service.fundtrade.example/api/sale.ac", params,
							CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			
			Logger.logInfo("SubPurchaseConfirmActvity","2.19 基金赎回/转换："+url);
			Logger.logInfo("SubPurchaseConfirmActvity","2.19 基金赎回/转换json："+responseResult);
			handleSaleResponse(responseResult);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			handleSaleResponse(null);
		}
		// Reached after either path, so the progress dialog closes once handleSaleResponse has
		// returned.
		dismissProgressDialog();
	}

	/**
	 * StatusBean is parsed first to read resp_code. Only code "0" triggers a second parse of the
	 * same text as SaleBean.
	 */
	protected void handleSaleResponse(String responseResult) {
		if (TextUtils.isEmpty(responseResult)) {
			Logger.logDebug("SubPurchaseConfirmActvity", "json数据为空");
			AlertMessageDialog.showServerError(this);
		} else {
			StatusBean statusBean = null;
			try {
				statusBean = new Gson().fromJson(responseResult, StatusBean.class);
			} catch (Exception e1) {
				AlertMessageDialog.showServerError(this);
				Logger.logDebug("SubPurchaseConfirmActvity", "Gson解析数据时发生异常");
				e1.printStackTrace();
				return;
			}
			// A missing status is treated the same as a parse failure.
			if (statusBean == null || statusBean.status == null) {
				AlertMessageDialog.showServerError(this);
			} else {
				if ("0".equals(statusBean.status.resp_code)) {
					SaleBean saleBean;
					try {
						saleBean = new Gson().fromJson(responseResult, SaleBean.class);
					} catch (Exception e) {
						showServerErrorDialog();
						Logger.logDebug("SubPurchaseConfirmActvity", "Gson解析数据时发生异常");
						e.printStackTrace();
						return;
					}
					if (saleBean == null || saleBean.body == null || saleBean.body.fund_sale == null) {
						showServerErrorDialog();
					} else {
						// A success reply with an empty fund_sale list only shows a toast and
						// stays on this screen.
						if (saleBean.body.fund_sale.isEmpty()) {
							showToast("暂无数据");
						} else {
							// Only the first record is used. It is passed with the source fund,
							// target fund and amount to the success result screen.
							SaleBean.Body.FundSale fundSale = saleBean.body.fund_sale.get(0);
							ActivityNavigator
									.openSubPurchaseResult(
											activity,
											true,
											statusBean.status.resp_msg,
											fundSale,
											sourceFund,
											targetFund,
											applyAmount);
						}
					}
				} else if ("101005".equals(statusBean.status.resp_code)) {
					// Shows the server's message with a single OK button and stays on this screen.
					new AlertMessageDialog(activity, "温馨提示",
							statusBean.status.resp_msg, "确定");
				} else if ("100002".equals(statusBean.status.resp_code)) {
					// ErrorDismissListener closes this alert and then starts the login activity.
					new AlertMessageDialog(this, "温馨提示",
							statusBean.status.resp_msg, "确定",
							new ErrorDismissListener(this));
				} else {
					// Any other code opens the result screen in failure mode with the server
					// message. The fund objects are passed as null.
					ActivityNavigator.openSubPurchaseResult(activity, false,  statusBean.status.resp_msg, null,null,null,
							applyAmount);
				}
			}
		}
	}
	/**
	 * Must run before any click handler, because it loads the fields those handlers use.
	 */
	protected void initViews() {
		MobclickAgent.onEvent(this, "event_sell_out_sure");
		titleText.setText("转换确认");
		timeText.setText(UserSession.getTitledName());
		// These extras are required. A missing returnList or targetFund fails at the first setText
		// that dereferences it.
		sourceFund = (QueryFundShareBean.ReturnList) getIntent().getSerializableExtra("returnList");
		targetFund = (TargetFundsBean.TargetFund) getIntent().getSerializableExtra("targetFund");
		applyAmount = getIntent().getStringExtra("applysum");
		sourceFundName.setText(sourceFund.fundname);
		sourceShareType.setText(sourceFund.sharetypeName);
		targetFundName.setText(targetFund.fundname);
		targetShareType.setText(targetFund.sharetypeName);
		String bankAcco;
		if (!TextUtils.isEmpty(sourceFund.bankname)) {
			// Only the last four characters are shown, so account 6222000012345678 displays as
			// bankname-**5678. Accounts of four characters or fewer are appended whole.
			if (sourceFund.bankacco != null && sourceFund.bankacco.length() > 4) {
				bankAcco = sourceFund.bankname + "-**" + sourceFund.bankacco.substring(sourceFund.bankacco.length() - 4, sourceFund.bankacco.length());
				bankText.setText(bankAcco);
			} else {
				bankAcco = sourceFund.bankname + "-**" + sourceFund.bankacco;
				bankText.setText(bankAcco);
			}
		} else {
			bankText.setText(sourceFund.bankname);
		}
		// The share count from the intent is formatted with formatAmount and suffixed with 份.
		buyFundName.setText(formatAmount(applyAmount) + "份");
		CommonUtils.setBankIcon(sourceFund.bankSerial, bankIcon);
	}
	/**
	 * Each call builds a fresh dialog and rebinds passwordInput to that dialog's field, so
	 * confirmPassword always reads the dialog on screen.
	 */
	protected void showPasswordDialog() {
		passwordDialog = new Dialog(this,
				R.style.ShareSubscribeTransferDialog);
		int layout = R.layout.fund_apply_dialog_password;
		passwordDialog.setContentView(layout);
		passwordDialog.setCancelable(true);
		passwordDialog.show();
		TextView titleText = (TextView) passwordDialog
				.findViewById(R.id.tipsId);
		TextView okBtn = (TextView) passwordDialog
				.findViewById(R.id.ok_text_view_id);
		TextView cancelBtn = (TextView) passwordDialog
				.findViewById(R.id.cancel_text_view_id);
		passwordInput = (EditText) passwordDialog
				.findViewById(R.id.input_edit_text_id);
		passwordInput.setOnEditorActionListener(new PasswordEditorListener(this));
		titleText.setText("请输入基金交易密码");
		passwordInput.setHint("密码");
		okBtn.setOnClickListener(new PasswordConfirmClickListener(this));
		cancelBtn.setOnClickListener(new PasswordCancelClickListener(this));
	}
	/**
	 * An empty or whitespace-only password shows a toast and leaves the dialog open. Otherwise the
	 * dialog is dismissed before submitSale starts.
	 */
	protected void confirmPassword() {
		String password = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(password)) {
			passwordDialog.dismiss();
			submitSale(password);
		} else {
			showToast("请输入密码");
		}
	}
}
