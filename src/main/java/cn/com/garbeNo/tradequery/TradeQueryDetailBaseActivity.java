/*
 * Shows one trade record, received as the intent extra "returnLists", and lets the user cancel
 * eligible trades. showDetail reads the record into trade, fills the fields and masks the bank
 * account. It colours the status, reveals the withdraw button for cancellable types and picks the
 * value row through classifyTradeType. Tapping withdraw opens the password dialog; submitPassword
 * checks the input and calls requestWithdraw, which posts the password, apply serial and trade
 * account. handleWithdrawResult then shows a success or failure dialog. requestWithdraw reads
 * trade, so showDetail must have run first.
 */
package cn.com.garbeNo.tradequery;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.HistoryTradeBean.ReturnList;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.lantemex.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class TradeQueryDetailBaseActivity extends BaseActivity{


	protected AlertMessageDialog confirmDialog;
	/**
	 * Points at the input of the most recently opened password dialog.
	 */
	protected EditText passwordInput;
	protected RelativeLayout targetLayout;
	protected RelativeLayout valueLayout;

	protected LinearLayout shareLayout;
	protected TextView titleView;
	protected TextView loginStatusView;

	protected TextView accountView;
	protected TextView bankView;
	protected TextView statusView;
	protected TextView acceptTimeView;
	protected TextView fundView;
	protected TextView typeView;
	protected TextView valueView;
	protected TextView valueLabelView;
	protected TextView targetFundView;
	protected TextView targetLabelView;
	protected ImageView targetArrow;
	protected ImageView valueArrow;
	protected ImageView logoView;
	protected RelativeLayout loginLayout;
	protected ImageButton backButton;
	protected Button withdrawButton;
	
	/**
	 * Set by showDetail; requestWithdraw reads applyserial and tradeacco from it.
	 */
	protected ReturnList trade;
	/**
	 * Replaced each time showPasswordDialog runs; submit and cancel dismiss the current one.
	 */
	protected Dialog passwordDialog;

	
	/**
	 * Maps a trade type code to an amount, dividend or share label, or to a fallback string;
	 * showDetail compares the result against those labels. Example: "029" gives the dividend label
	 * and shows melonmethodName, while an unlisted code gets the fallback and hides the value row.
	 */
	private  String classifyTradeType(String tradeType) {
		if ("082".equals(tradeType) || "020".equals(tradeType) || "021".equals(tradeType)
				|| "022".equals(tradeType) || "023".equals(tradeType)
				|| "039".equals(tradeType) || "090".equals(tradeType)
				|| "988".equals(tradeType) || "093".equals(tradeType)) {
			return "金额";
		} else if ("029".equals(tradeType)) {
			return "分红";
		} else if ("084".equals(tradeType)|| "024".equals(tradeType) || "025".equals(tradeType)
				|| "095".equals(tradeType) || "098".equals(tradeType)|| "982".equals(tradeType) || "983".equals(tradeType)
				|| "984".equals(tradeType) || "091".equals(tradeType)|| "094".equals(tradeType)
				||"987".equals(tradeType)||"986".equals(tradeType)||"985".equals(tradeType)||"036".equals(tradeType)||"A22".equals(tradeType)){
			return "份额";
		}
		return "去掉金额/份额字段";
	}
	
	/**
	 * 处理点击事件
	 * @param view
	 */
	protected void handleClick(View view){
		switch (view.getId()) {

		case R.id.back_btn:
			finish();
			break;

		case R.id.hotlineLayout: {
			// Takes the text after the first colon, so "label:123" gives "123"; the account text
			// must contain a colon.
			String phoneNum =  accountView.getText().toString().split(":")[1];
			// This local dialog shadows the confirmDialog field.
			AlertMessageDialog confirmDialog = new AlertMessageDialog(
					TradeQueryDetailBaseActivity.this);
			CallDialogHelper.showCallConfirm(confirmDialog, phoneNum, this);
			break;
		}

		case R.id.login_layout:
			if("登录".equals(loginStatusView.getText())){
				UserSession.startLoginActivity(this, true);
				break;
			}
			confirmDialog = new AlertMessageDialog(this, "是否需要安全退出？", 
					new OnClickListener(){
						@Override
						public void onClick(View v) {
						confirmDialog.close();
						UserSession.logout(TradeQueryDetailBaseActivity.this);
						}
			} , null);
			
			
			break;

		case R.id.personal_cancel_withdraw:
			// Withdrawing first asks for the trade password rather than sending a request at once.
			showPasswordDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * 向服务器发送请求
	 * @param password
	 */
	protected void requestWithdraw(String password) {
		showProgressDialog();
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("tradepassword", password);
			paramMap.put("applyserial", trade.applyserial);
			paramMap.put("tradeacco", trade.tradeacco);
			String url = "https://trade.fundapp.example/api/tradeWithdraw.ac";
			Map<String, String> paramsString = CommonUtils.buildRequestParams(url, paramMap,
					CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String responseString = FormHttpClient.requestString(url,
					paramsString);
			// 请求参数含交易密码，日志只记录地址
			Logger.logInfo("TradeQueryDetailActivity", "2.30撤销操作：" + url);
			Logger.logInfo("TradeQueryDetailActivity", "2.30撤销操作json：" + responseString);
			// Both the success path and the exception path end in one handleWithdrawResult call.
			handleWithdrawResult(responseString);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
			// A null response makes the user still see the failure dialog after an exception.
			handleWithdrawResult(null);
		}
		dismissProgressDialog();
	}

	/**
	 * 处理返回的数据
	 * @param response
	 */
	protected void handleWithdrawResult(String response) {
		// A null response short-circuits before the success check.
		if (response == null || !CommonUtils.checkResponseSuccess(this, response)) {
			// The two dialogs differ only in message and in the listener attached to the confirm
			// button.
			new AlertMessageDialog(TradeQueryDetailBaseActivity.this, "温馨提示", "撤销失败", "确定", new FinishClickListener(this));
		} else {
			new AlertMessageDialog(TradeQueryDetailBaseActivity.this, "温馨提示", "撤销成功", "确定", new ResultOkClickListener(this));
		}
	}
	
	/**
	 * 展示交易记录的详细信息
	 */
	protected void showDetail() {
		// The caller must supply a ReturnList under this key; every line below dereferences trade.
		trade = (ReturnList) getIntent().getSerializableExtra("returnLists");
		titleView.setText("交易详情");
		loginStatusView.setText(UserSession.getTitledName());
		// The button appears only when cxcz is "1" and the type is 022, 024, 029 or 036; otherwise
		// it keeps the layout's visibility. Both fields must be non-null.
		if (trade.cxcz.equals("1")&&(trade.tradeType.equals("022") || trade.tradeType.equals("024") || trade.tradeType.equals("029")|| trade.tradeType.equals("036"))) 					// 判断是否能撤销
		{
			withdrawButton.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(trade.bankacco)) 																// 判断银行账号
		{
			// Example: "6222021234567890" shows as the bank name, "6222", eight asterisks and
			// "7890"; the asterisk count is fixed, and four or fewer characters are shown whole.
			if (trade.bankacco.length() > 4) {
				bankView.setText(trade.bankname
						+ trade.bankacco.substring(0, 4)
						+ "********"
						+ trade.bankacco.substring(
								trade.bankacco.length() - 4,
								trade.bankacco.length()));
			} else {
				bankView.setText(trade.bankname+ trade.bankacco);
			}
		} else {
			bankView.setText(trade.bankname);
		}

		String status = trade.confirmstat; // 设定状态颜色
		// The status may arrive as a code or a name, so both forms are checked: failures and
		// unprocessed are red, partial confirmation is orange, and everything else is grey.
		if ("9".equals(status) || "0".equals(status) || "确认失败".equals(status)||"未处理".equals(status)) {
			statusView.setTextColor(getResources().getColor(R.color.red));
		} else if ("2".equals(status) || "部分确认".equals(status)) {
			statusView.setTextColor(getResources().getColor(R.color.orange));
		} else {
			statusView.setTextColor(getResources().getColor(R.color.grey_5));
		}
		statusView.setText(trade.confirmstatName);
		acceptTimeView.setText(trade.acceptTime);
		fundView.setText(trade.fundname + "【" + trade.fundcode + "】");
		String tradetypeName = trade.tradetypeName;
		String type = trade.tradeType;
		// 这些交易类型另外显示目标基金
		if(type.equals("986")||type.equals("985")||type.equals("036")||type.equals("A22")){
			targetLayout.setVisibility(View.VISIBLE);
			targetArrow.setVisibility(View.VISIBLE);
			targetFundView.setText(trade.targetfundname + "【" + trade.targetfundcode +"】");

			fundView.setText(trade.fundname + "【" + trade.fundcode + "】");
         targetLabelView.setText("转入基金:");
		}
		typeView.setText(tradetypeName);
		// The classification decides the value row: amount in yuan, dividend method, share count,
		// or the row hidden.
		String typeName = classifyTradeType(trade.tradeType);
		if ("金额".equals(typeName)) {
			valueView.setText(MoneyFormatter.formatAmount(trade.applysum)+"元");
		} else if ("分红".equals(typeName)) {
			valueLabelView.setText("分红修改为:");
			valueView.setText(trade.melonmethodName);
		} else if ("份额".equals(typeName)) {
			valueLabelView.setText(R.string.queryTrade);
			valueView.setText(MoneyFormatter.formatAmount(trade.applyshare)+"份");
		} else {
			valueLayout.setVisibility(View.GONE);
			valueArrow.setVisibility(View.GONE);
		}
	}

	/**
	 * 弹出验证密码框
	 */
	protected void showPasswordDialog() {
		// A new dialog is built on every call.
		passwordDialog = new Dialog(
				TradeQueryDetailBaseActivity.this,
				R.style.dialog);
		passwordDialog.setContentView(R.layout.home_alert_edit_dialog);
		passwordDialog.setCancelable(true);
		passwordDialog.show();
		TextView alertTitleView = (TextView) passwordDialog
				.findViewById(R.id.alert_dialog_edit_title);
		TextView dialogModifyButton = (TextView) passwordDialog
				.findViewById(R.id.alert_dialog_edit_refresh);
		TextView dialogCancelButton = (TextView) passwordDialog
				.findViewById(R.id.alert_dialog_edit_cancelbt);
		passwordInput = (EditText) passwordDialog
				.findViewById(R.id.alert_dialog_edit_input);
		passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The Done key submits like the confirm button; returning false leaves the event
				// to default handling as well.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					submitPassword();
				}
				return false;
			}
		});
		alertTitleView.setText("请输入密码");
		passwordInput.setHint("密码");
		dialogModifyButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				submitPassword();
			}

		});
		dialogCancelButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				passwordDialog.dismiss();
			}
		});
	}

	/**
	 * 处理输入的密码
	 */
	protected void submitPassword() {
		// The input is trimmed, so input of only spaces counts as empty and shows a toast with the
		// dialog left open.
		String password = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(password)) {
			// The dialog is dismissed before the request starts.
			passwordDialog.dismiss();
			requestWithdraw(password);
		} else {
			showToast("请输入密码");
		}
	}

}
