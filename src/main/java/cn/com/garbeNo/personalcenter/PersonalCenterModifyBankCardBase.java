/*
 * Bank card confirmation screen: initBankInfo reads card and identity details from intent extras
 * and shows them, and submit opens a trade-password dialog once the agreement is accepted. A
 * confirmed password triggers requestOpenAccount, whose response may carry a ChinaPay XML string
 * that starts the payment activity. When the activity resumes with pay result "0000",
 * requestUpdateBankCard sends the card update with the stored password, and success sets RESULT_OK
 * and finishes. The intent-derived fields and tradePassword are shared between these steps, so the
 * update relies on initBankInfo and confirmPassword having run.
 */
package cn.com.garbeNo.personalcenter;

import com.google.gson.Gson;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.OpenAccoBean;
import cn.com.garbeNo.bean.OpenAccoBean.XmlStrDetail;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.ChinaPayHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.lantemex.AppUtils;
import com.hxcr.chinapay.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterModifyBankCardBase extends BaseActivity {

	/**
	 * Filled by initBankInfo from the "capitalmode" extra and sent only by requestUpdateBankCard.
	 */
	protected String capitalMode;
	protected String bankAccount;
	/**
	 * Empty until confirmPassword stores the trimmed input; requestUpdateBankCard sends whatever
	 * this holds.
	 */
	protected String tradePassword;
	protected String tradeAcco;
	protected String identityNo;
	protected String bankSerial;
	protected String bankName;
	protected ImageButton backButton;
	protected String identityType;
	protected TextView titleView;
	protected TextView nameView;
	protected ImageView imageView;
	protected TextView bankNameView;
	protected TextView bankAccountView;
	protected RelativeLayout contentLayout;
	protected TextView detailView;
	protected LinearLayout bottomLayout;
	protected Button submitButton;
	/**
	 * True means the agreement counts as accepted; the icon click flips it and the submit button
	 * checks it.
	 */
	protected boolean agreed;
	protected TextView agreementView;
	protected ImageView agreeIcon;
	/**
	 * Replaced on each showPasswordDialog call; confirmPassword and the cancel listener act on the
	 * latest one.
	 */
	protected Dialog passwordDialog;
	protected EditText passwordInput;
	protected String merOrderId;
	/**
	 * Holds the latest alert dialog; SecureExitConfirmListener closes whatever this field holds.
	 */
	protected AlertMessageDialog messageDialog3;

	public PersonalCenterModifyBankCardBase() {
		// The agreement starts accepted, so submit opens the password dialog without a tap on the
		// icon first.
		agreed = true;
		tradePassword = "";
	}

	/**
	 * Chooses the action by the clicked view's id; ids not listed do nothing.
	 */
	protected void handleClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.back_btn:
			finish();
			break;

		// Needs a colon in detailView's text: for "Tel:12345" the split yields "12345" as the
		// number offered for calling.
		case R.id.hotlineLayout:
			// The phone number follows the colon in the service text
			String str = detailView.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this),
					str, this);
			break;

		// Only asks; SecureExitConfirmListener does the logout if the user confirms.
		case R.id.login_layout:
			messageDialog3 = new AlertMessageDialog(this, "是否需要安全退出？",
					new SecureExitConfirmListener(this), null);
			return;
		case R.id.btn_ok:
			// Without agreement only a notice is shown and the password dialog is not opened.
			if (!agreed) {
				messageDialog3 = new AlertMessageDialog(this, "温馨提示",
						"请阅读并同意《示例基金电子交易协议》", "确定", null);
				return;
			}
			showPasswordDialog();
			break;

		case R.id.ll_agreement:
			ActivityNavigator.openElectronicTradeAgreement(activity);
			break;

		// Each tap flips agreed and swaps the icon background to match.
		case R.id.img_icon:
			if (agreed) {
				agreeIcon.setBackgroundResource(R.drawable.icon_doqueding);
				agreed = false;
			} else {
				agreeIcon.setBackgroundResource(R.drawable.icon_dox);
				agreed = true;
			}
		}
	}

	/**
	 * Does nothing unless CommonUtils.checkResponseSuccess accepts the response. A Gson failure or
	 * null result shows the server error dialog; otherwise only the first ChinaPay entry is used,
	 * and an empty list changes nothing.
	 */
	protected void parseOpenAccountResponse(String paramString) {
		if (!CommonUtils.checkResponseSuccess(this, paramString))
			return;
		OpenAccoBean localOpenAccoBean;
		try {
			localOpenAccoBean = new Gson().fromJson(paramString, OpenAccoBean.class);
		} catch (Exception localException) {
			showServerErrorDialog();
			Logger.logDebug("PersonalCenterModifyBankCardActivity",
					"Gson解析数据时发生异常");
			localException.printStackTrace();
			return;
		}
		if (localOpenAccoBean == null) {
			showServerErrorDialog();
			return;
		}
		if (localOpenAccoBean.body.chinapay.size() > 0) {
			XmlStrDetail localXmlStrDetail = localOpenAccoBean.body.chinapay
					.get(0);
			String str1 = localXmlStrDetail.xmlStr;
			ChinaPayHelper.startInitializeActivity(activity, str1);
			merOrderId = localXmlStrDetail.merorderid;
		}
	}

	/**
	 * setResult(-1) is RESULT_OK; on failure the screen stays open.
	 */
	protected void onModifyResult(String paramString) {
		if (CommonUtils.checkResponseSuccess(this, paramString)) {
			setResult(-1);
			finish();
		}
	}

	/**
	 * Must run after the view fields are bound, since it writes to them; an extra missing from the
	 * intent leaves its field null.
	 */
	protected void initBankInfo() {
		titleView.setText("确认银行信息");
		nameView.setText(UserSession.getTitledName());
		// Flag 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces every other paint flag, so
		// anti-aliasing is turned back on in the next line.
		agreementView.getPaint().setFlags(8);
		agreementView.getPaint().setAntiAlias(true);
		bankAccount = getIntent().getStringExtra("bankacco");
		bankName = getIntent().getStringExtra("bankname");
		identityType = getIntent().getStringExtra("identitytype");
		identityNo = getIntent().getStringExtra("identityno");
		bankSerial = getIntent().getStringExtra("bankserial");
		capitalMode = getIntent().getStringExtra("capitalmode");
		tradeAcco = getIntent().getStringExtra("tradeacco");
		bankNameView.setText(bankName);
		bankAccountView.setText(bankAccount);
	}

	/**
	 * Waits for FormHttpClient's reply string and hands it to parseOpenAccountResponse. Exceptions
	 * are only logged, and the progress dialog is dismissed either way.
	 */
	protected void requestOpenAccount() {
		showProgressDialog();
		try {
			Map<String, String> localHashMap = new HashMap<String, String>();
			localHashMap.put("bankacco", bankAccount);
			localHashMap.put("customerappellation", UserSession
					.getCustomerAppellation().toString());
			localHashMap.put("identitytype", identityType);
			localHashMap.put("identityno", identityNo);
			localHashMap.put("bankserial", bankSerial);
			localHashMap.put("bankname", bankName);
			// Sent as "1" when the session sex is "男" and "0" for any other value.
			localHashMap.put("sex",
					"男".equals(UserSession.getSex().toString()) ? "1" : "0");
			localHashMap.put("mobile", UserSession.getTelephone().toString());
			localHashMap.put("email", "");
			localHashMap.put("busintype", "SIGNCONTRACT");
			// The same URL is both the request target and an input to buildRequestParams, together
			// with app version, device UUID and session key.
			String str = FormHttpClient.requestString(
					"https://trade.example/fundservice/service/getClientMessage.ac",
					CommonUtils.buildRequestParams(
							"https://trade.example/fundservice/service/getClientMessage.ac",
							localHashMap, CommonUtils.getAppVersion(this),
							getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("PersonalCenterModifyBankCardActivity",
					"开户：2.30银联开户下单接口 json：" + str);
			parseOpenAccountResponse(str);
		} catch (Exception localException) {
			AppUtils.logThrowable(localException);
		}
		dismissProgressDialog();
	}

	/**
	 * Builds a fresh dialog on every call and rebinds passwordInput; done key, confirm and cancel
	 * all route back to this activity.
	 */
	protected void showPasswordDialog() {
		this.passwordDialog = new Dialog(this, R.style.Dialog);
		this.passwordDialog.setContentView(R.layout.dialog_input);
		this.passwordDialog.setCancelable(true);
		this.passwordDialog.show();
		TextView localTextView1 = (TextView) this.passwordDialog
				.findViewById(R.id.tv_title);
		TextView localTextView2 = (TextView) this.passwordDialog
				.findViewById(R.id.tv_ok);
		TextView localTextView3 = (TextView) this.passwordDialog
				.findViewById(R.id.tv_cancel);
		this.passwordInput = ((EditText) this.passwordDialog
				.findViewById(R.id.et_content));
		this.passwordInput
				.setOnEditorActionListener(new PasswordImeDoneListener(this));
		localTextView1.setText("请输入基金交易密码");
		this.passwordInput.setHint("密码");
		localTextView2.setOnClickListener(new PasswordConfirmClickListener(
				this));
		localTextView3.setOnClickListener(new PasswordDialogCancelListener(this));
	}

	/**
	 * Needs showPasswordDialog to have run. Input is trimmed, so "  ab12 " is stored as "ab12";
	 * blank input only shows a toast and keeps the dialog open.
	 */
	protected void confirmPassword() {
		this.tradePassword = this.passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(this.tradePassword)) {
			this.passwordDialog.dismiss();
			requestOpenAccount();
			return;
		}
		showToast("请输入密码");
	}

	/**
	 * Sends the update with the password kept from confirmPassword; onModifyResult finishes on
	 * success, and the progress dialog is dismissed even after a logged exception.
	 */
	protected void requestUpdateBankCard() {
		showProgressDialog();
		try {
			Map<String, String> localHashMap = new HashMap<String, String>();
			localHashMap.put("tradeacco", tradeAcco);
			localHashMap.put("bankserial", bankSerial);
			localHashMap.put("capitalmode", capitalMode);
			localHashMap.put("tradepassword", tradePassword);
			String str2 = FormHttpClient.requestString(
					"https://trade.example/fundservice/service/updateDetailcapital.ac",
					CommonUtils.buildRequestParams(
							"https://trade.example/fundservice/service/updateDetailcapital.ac",
							localHashMap, CommonUtils.getAppVersion(this),
							getDeviceUuid(), UserSession.getSessionKey()));

			Logger.logInfo("PersonalCenterModifyBankCardActivity",
					"2.40 开通银行卡代扣json：" + str2);
			onModifyResult(str2);
		} catch (Exception localException) {
			AppUtils.logThrowable(localException);
		}
		dismissProgressDialog();
	}

	/**
	 * The check runs before super.onResume; an empty or different code sends nothing.
	 */
	@Override
	protected void onResume() {
		// A "0000" pay result lets the card update go ahead
		String str = ChinaPayHelper.extractRespCode(Utils.getPayResult());
		if ((!TextUtils.isEmpty(str)) && ("0000".equals(str)))
			requestUpdateBankCard();
		super.onResume();
	}
}
