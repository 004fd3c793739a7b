/*
 * Shows a confirmation screen for a fund order built from intent extras, then submits either a
 * one-off purchase or a monthly recurring plan and routes the user to a success or failure screen.
 * initData reads the fund, prepare-order, amount and day extras, chooses the labels and ends by
 * calling refreshViews, which fills the views from those same fields. The submit button calls
 * submitPurchase or submitAutoBuy according to isManualSaveIn; each posts a form request and
 * passes the JSON to its matching handler. A purchase that goes through the payment SDK keeps its
 * FundTrade in fundTrade, and onResume reads the SDK's pay result to open the result screen when
 * the user comes back.
 */
package cn.com.garbeNo.save;

import com.google.gson.Gson;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.AutoFundTradeBean;
import cn.com.garbeNo.bean.AutoFundTradeBean.AutoFundTrade;
import cn.com.garbeNo.bean.PurchaseBean;
import cn.com.garbeNo.bean.PurchaseBean.FundTrade;
import cn.com.garbeNo.bean.QueryNetvalue.FundInfo;
import cn.com.garbeNo.bean.QueryPrepareOrderBean.Items;
import cn.com.garbeNo.bean.StatusBean;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.ChinaPayHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.hxcr.chinapay.util.Utils;
import com.lantemex.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@EActivity(R.layout.activity_save_confirm)
public class SaveConfirmActivity extends BaseActivity {
	
	@ViewById(R.id.save_title)
	protected TextView titleView;
	
	@ViewById(R.id.save_all_data)
	protected TextView nameView;
	
	@ViewById(R.id.save_fund_name)
	protected TextView fundNameText;
	
	@ViewById(R.id.info)
	protected TextView bankNameText;
	
	@ViewById(R.id.query_time)
	protected TextView bankAccountText;
	
	@ViewById(R.id.confirm_amount_value)
	protected TextView amountText;
	
	@ViewById(R.id.save_account_img_go_bg)
	protected ImageView bankLogoView;
	
	@ViewById(R.id.bank_logo)
	protected ImageView headerImage;
	
	@ViewById(R.id.hotlineLayout)
	protected RelativeLayout topLayout;
	
	@ViewById(R.id.login_layout)
	protected LinearLayout infoLayout;
	
	@ViewById(R.id.fund_key_holder_ll)
	protected LinearLayout dayLayout;
	
	@ViewById(R.id.fund_hzje_tip)
	protected TextView dayText;
	
	@ViewById(R.id.query_icon)
	protected ImageView dayIconView;
	
	@ViewById(R.id.customer_account)
	protected TextView amountValueLabel;
	
	@ViewById(R.id.fund_key_fund_text)
	protected TextView amountLabel;
	
	@ViewById(R.id.state)
	protected TextView fundLabel;
	
	@ViewById(R.id.back_btn)
	protected ImageButton backButton;
	
	/**
	 * Account label read from the "costomer_account" extra; it is passed on unchanged only on the
	 * onResume result path.
	 */
	private String customerAccount;
	
	/**
	 * True for a one-off purchase, which is also the default when the extra is absent, and false
	 * for a monthly plan; it selects the labels, whether the day row shows, and which submit
	 * method runs.
	 */
	private boolean isManualSaveIn;
	
	private boolean isFromProduct;
	
	private FundInfo fundInfo;
	
	private Items prepareOrder;
	
	private FundTrade fundTrade;
	
	private String sum;
	
	/**
	 * Day of the month for the recurring plan, defaulting to 1; it is sent as the two-digit jyrq
	 * value.
	 */
	private int day;
	
	/**
	 * Package-private so that ExitConfirmListener can close it; it is assigned only when the login
	 * layout is tapped.
	 */
	AlertMessageDialog exitDialog;
	
	/**
	 * Set by submitPurchase from the detailCapitalmode keys; handlePurchaseResponse uses them to
	 * choose between opening the result screen directly and starting the payment SDK.
	 */
	private boolean isChinaPay = false;
	private boolean isSdkPay = false;
	/**
	 * isConfirmBuy is true when businFlag is "020" and switches the title and labels to the
	 * alternate wording; isQdii is true when fundtype parses to 3 and is forwarded to the result
	 * screens as "isQDII".
	 */
	private boolean isConfirmBuy = false;
	private boolean isQdii = false;
	
	@Click({R.id.back_btn, R.id.login_layout, R.id.submit_button, R.id.hotlineLayout})
	protected void handleClick(View v) {
		switch(v.getId()) {
		case R.id.back_btn:
			finish();
			break;
			
		case R.id.submit_button:
			// Submission goes ahead only when checkSessionExpired returns false.
			if (!checkSessionExpired()) {
				if(isManualSaveIn) {
					submitPurchase();
				} else {
					submitAutoBuy();
				}
			}
			break;
		case R.id.login_layout:
			// The dialog must be stored in exitDialog because ExitConfirmListener closes
			// owner.exitDialog when its button is tapped.
			exitDialog = new AlertMessageDialog(this,"是否需要安全退出？",new ExitConfirmListener(this),null);
			break;
		case R.id.hotlineLayout:
			// Takes the text between the first and second colon of the label as the number to
			// dial, e.g. "Tel:123" yields "123".
			String tel = amountValueLabel.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), tel, this);
			break;
		}
	}
	
	protected void initData() {
		MobclickAgent.onEvent(SaveConfirmActivity.this, "event_save_sure");
		
		// Reads the fund, the prepare order and the plan settings from the launching intent; the
		// later steps dereference fundInfo and prepareOrder without null checks, so both extras
		// must be present.
		fundInfo = (FundInfo) getIntent().getSerializableExtra("Netvalue");
		prepareOrder = (Items) getIntent().getSerializableExtra("PrepareOrder");
		isManualSaveIn  = getIntent().getBooleanExtra("isManualSaveIn",true);
		isFromProduct  = getIntent().getBooleanExtra("isFromProduct",true);
		sum = getIntent().getStringExtra("sum");
		day = getIntent().getIntExtra("day", 1);
		
		isConfirmBuy = "020".equals(fundInfo.tradeLimit.businFlag);
		isQdii = 3 == Integer.parseInt(fundInfo.fundState.fundtype);
		String str_title = "申购确认";
		if(isConfirmBuy){
			str_title = "认购确认";
		}
		// A one-off order uses the purchase or subscription title, depending on isConfirmBuy; a
		// plan always uses the plan title, whatever businFlag is.
		titleView.setText(isManualSaveIn?str_title:"定投确认");
			
		String fundLable = "申购金额:";
		if(isConfirmBuy){
			fundLable = "认购金额:";
		}
		amountLabel.setText(isManualSaveIn?fundLable:"定投金额:");
			
		String fundbase = "申购基金:";
		if(isConfirmBuy){
			fundbase = "认购基金:";
		}

		fundLabel.setText(isManualSaveIn?fundbase:"定投基金:");
			
		nameView.setText(UserSession.getTitledName());
		customerAccount = getIntent().getStringExtra("costomer_account");
			
		refreshViews();
	}
	
	protected void refreshViews() {
		// The day row is hidden for a one-off order. For a plan it shows the day inside a fixed
		// phrase, e.g. day 15 gives "每月第15日", and handleAutoBuyResponse later forwards that text
		// as saveInDate.
		if(isManualSaveIn) {
			dayLayout.setVisibility(View.GONE);
			dayIconView.setVisibility(View.GONE);
		} else {
			dayIconView.setVisibility(View.VISIBLE);
			dayLayout.setVisibility(View.VISIBLE);
			dayText.setText("每月第" + day + "日");
		}
		
		fundNameText.setText(fundInfo.fundState.fundname);
		bankNameText.setText(prepareOrder.bankname);
		amountText.setText(CommonUtils.formatMoney(sum) + " 元");
		
		// Keeps the first and last four characters, e.g. "6222000011112222" becomes "6222 ****
		// **** 2222"; an account of four characters or fewer is shown as is, and an empty or null
		// one as "-".
		String bankAccount = "-";
		if(!TextUtils.isEmpty(prepareOrder.bankacco)) {
			if(prepareOrder.bankacco.length()>4) {
				bankAccount = prepareOrder.bankacco.substring(0,4) + " **** **** " + prepareOrder.bankacco.substring(prepareOrder.bankacco.length()-4);
			} else {
				bankAccount = prepareOrder.bankacco;
			}
		}
		bankAccountText.setText(bankAccount);
		
		CommonUtils.setBankIcon(prepareOrder.bankserial, bankLogoView);
	}
	
	/**
	 * Validates the payment channel, posts the purchase and hands the JSON to
	 * handlePurchaseResponse; the progress dialog is dismissed on every exit path.
	 */
	protected void submitPurchase() { 
		showProgressDialog();
		
		try {
			Map<String,String> map = new HashMap<String,String>();
			map.put("businflag", fundInfo.tradeLimit.businFlag);
			map.put("sharetype", fundInfo.tradeLimit.shareType);
			map.put("tradeacco", prepareOrder.tradeacco);
			map.put("capitalmode", prepareOrder.capicalmode);
			map.put("applysum", sum);
			map.put("fundcode", fundInfo.tradeLimit.fundCode);
			
			//detail_capitalmode
			if(null == prepareOrder.detailCapitalmode
					||prepareOrder.detailCapitalmode.isEmpty()
					||TextUtils.isEmpty(prepareOrder.detailCapitalmode.get(0).key)){
				// Reached when the prepare order has no capital-mode details or the first one has
				// an empty key; the request is abandoned with a server error dialog.
				Logger.logDebug("SaveConfirmActivity", "detail_capitalmode参数没有相应的值！");
				showServerErrorDialog();
				dismissProgressDialog();
				return;
			}
			// A "01" key anywhere in the list selects the direct channel with an empty SDK flag;
			// every match writes the same values, so duplicate keys change nothing.
			for (int i = 0; i < prepareOrder.detailCapitalmode.size(); i++) {
				if ("01".equals(prepareOrder.detailCapitalmode.get(i).key)) {
					isChinaPay = true;
					map.put("detailCapitalmode", "01");
					map.put("ischinapaymobilesdkpay", "");
				}

			}
			
			// The SDK channel is considered only when no "01" key was found and capicalmode is
			// "3"; a "00" key then sets ischinapaymobilesdkpay to "1".
			if (!isChinaPay && "3".equals(prepareOrder.capicalmode)) {
				for (int i2 = 0; i2 < prepareOrder.detailCapitalmode
						.size(); i2++) {
					if ("00".equals(prepareOrder.detailCapitalmode.get(i2).key)) {
						isSdkPay = true;
						map.put("detailCapitalmode", "00");
						map.put("ischinapaymobilesdkpay", "1");
					}
				}
			}
			
			// Neither channel matched, e.g. the only key is "00" but capicalmode is "1", so
			// nothing is sent.
			if(!isChinaPay && !isSdkPay){
				Logger.logDebug("SaveConfirmActivity", "detail_capitalmode参数没有相应的值！");
				showServerErrorDialog();
				dismissProgressDialog();
				return;
			}
			
			// The code is compared as an integer, so both "000569" and "569" match and add
			// busintype "01".
			if(Integer.parseInt(fundInfo.fundState.fundcode)==569){
				map.put("busintype", "01");
			}
			
			map.put("applysum", sum);
			// This URL is built only for the log line below; the request itself is sent through
			// buildRequestParams with the same inputs.
			String url = CommonUtils.buildRequestUrl("https://ehome.fundco.example/app/purchase.ac", map,
					CommonUtils.getAppVersion(this),getDeviceUuid(), UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://ehome.fundco.example/app/purchase.ac",
					CommonUtils.buildRequestParams("https://ehome.fundco.example/app/purchase.ac",
					map, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("SaveConfirmActivity", "2.17 基金购买："+url);
			Logger.logInfo("SaveConfirmActivity", "2.17 基金购买json："+json);
			handlePurchaseResponse(json);
		} catch(Exception ex) {
			AppUtils.logThrowable(ex);
			showServerErrorDialog();
		}
		
		// Runs after both success and a caught exception; the early returns above dismiss the
		// dialog themselves.
		dismissProgressDialog();
	}
	
	/**
	 * Posts the monthly plan without any payment-channel check and hands the JSON to
	 * handleAutoBuyResponse; the progress dialog is closed afterwards, as in submitPurchase.
	 */
	protected void submitAutoBuy() {
		showProgressDialog();
		
		try {
			Map<String,String> map = new HashMap<String,String>();
			map.put("tradeacco", prepareOrder.tradeacco);
			map.put("fundcode", fundInfo.tradeLimit.fundCode);
			map.put("sharetype", fundInfo.tradeLimit.shareType);
			map.put("applysum", sum);
			// Pads single-digit days, e.g. 5 becomes "05" while 12 stays "12".
			map.put("jyrq", day<10?"0"+day:""+day);
			String url = CommonUtils.buildRequestUrl("https://ehome.fundco.example/app/autoBuy.ac", map,
					CommonUtils.getAppVersion(this),getDeviceUuid(), UserSession.getSessionKey());
			String json = FormHttpClient.requestString("https://ehome.fundco.example/app/autoBuy.ac",
					CommonUtils.buildRequestParams("https://ehome.fundco.example/app/autoBuy.ac",
					map, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("SaveConfirmActivity", "2.17A基金自动购买： "+url);
			Logger.logInfo("SaveConfirmActivity", "2.17A基金自动购买json = "+json);
			
			handleAutoBuyResponse(json);
		} catch(Exception ex) {
			AppUtils.logThrowable(ex);
			showServerErrorDialog();
		}
		
		dismissProgressDialog();
	}
	
	/**
	 * Stops when checkResponseSuccess rejects the JSON; otherwise it parses a PurchaseBean and
	 * continues on the channel that submitPurchase chose.
	 */
	protected void handlePurchaseResponse(String json) {
		if (!CommonUtils.checkResponseSuccess(this, json)) {
			return;
		}

		PurchaseBean resData;
		try {
			resData = new Gson().fromJson(json,
					PurchaseBean.class);
		} catch (Exception e) {
			showServerErrorDialog();
			Logger.logDebug("SaveConfirmActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}

		// A missing body or list, or a first entry without a form, counts as a server error; an
		// empty list passes on to the next check.
		if (null == resData || null == resData.body
				|| null == resData.body.fund_trade
				|| (!resData.body.fund_trade.isEmpty() && null == resData.body.fund_trade
						.get(0).form)){

			showServerErrorDialog();
			return ;
		}
		// Only an empty fund_trade list reaches this toast.
		if (resData.body.fund_trade.isEmpty()
				|| null == resData.body.fund_trade.get(0).form){
			showToast("暂无数据");
			return;
		}
		final FundTrade data = resData.body.fund_trade.get(0);
		// kept for building the result screen in onResume after the SDK payment returns
		fundTrade = data;
		
		// The direct channel opens the result screen at once. The SDK channel starts the payment
		// activity with xmlStr, and its result is handled in onResume; with an empty xmlStr
		// nothing further happens.
		if (isChinaPay) {
			startResultActivity(data);
		} else if (isSdkPay && !TextUtils.isEmpty(data.xmlStr	)) {
			ChinaPayHelper.startInitializeActivity(activity, data.xmlStr);
		}
		
	}
	
	/**
	 * The JSON is parsed twice: first as a StatusBean to read resp_code, then, only when the code
	 * is "0", as an AutoFundTradeBean for the trade details.
	 */
	protected void handleAutoBuyResponse(String json) {
		if (TextUtils.isEmpty(json)) {
			Logger.logDebug("SaveConfirmActivity", "json数据为空");
			showServerErrorDialog();
			return;
		}
		StatusBean resData = null;
		try {
			resData = new Gson().fromJson(json,
					StatusBean.class);
		} catch (Exception e) {
			showServerErrorDialog();
			Logger.logDebug("SaveConfirmActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		
		if(null == resData 
				|| null == resData.status
				){
			showServerErrorDialog();
			return;
		}
		
		// "100002" shows an alert closed through DialogDismissClickListener, "0" opens the success
		// screen, and any other code opens the failure screen with resp_msg.
		if ("100002".equals(resData.status.resp_code)) {
			new AlertMessageDialog(this,"温馨提示",resData.status.resp_msg,"确定",new DialogDismissClickListener(this));
		}else if ("0".equals(resData.status.resp_code)) {
			AutoFundTradeBean entryBean  = null;
			try {
				entryBean = new Gson().fromJson(json,
						AutoFundTradeBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("SaveConfirmActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			// Success needs at least one auto_fund_trade entry, and only the first one is used.
			if (null == entryBean 
					|| null == entryBean.body.auto_fund_trade
					||entryBean.body.auto_fund_trade.isEmpty()){ 
				showServerErrorDialog();
				return;
			}
			final AutoFundTrade data = entryBean.body.auto_fund_trade.get(0);
			
			Intent intent = SaveResultSuccessActivity_.intentFor(SaveConfirmActivity.this).build();
			intent.putExtra("isManualSaveIn", isManualSaveIn);
			intent.putExtra("isFromProduct", isFromProduct);
			// Forwards the day text that refreshViews set rather than the raw day, which is sent
			// separately below.
			intent.putExtra("saveInDate",dayText.getText().toString().trim());
			intent.putExtra("timestamp", data.currentWorkdate);
			intent.putExtra("applyTime", data.applyTime);
			intent.putExtra("sum", sum);
			intent.putExtra("day", day);
			intent.putExtra("isQDII", isQdii);
			intent.putExtra("tradeacco", prepareOrder.tradeacco);
			intent.putExtra("fundcode", fundInfo.tradeLimit.fundCode);
			intent.putExtra("callingcode", fundInfo.tradeLimit.businFlag);
			startActivity(intent);
			
		}else{
			Intent intent = SaveResultFailActivity_.intentFor(SaveConfirmActivity.this).build();

			intent.putExtra("isManualSaveIn", isManualSaveIn);
			intent.putExtra("isFromProduct", isFromProduct);
			intent.putExtra("errorMsg", resData.status.resp_msg);
			intent.putExtra("isQDII", isQdii);
			intent.putExtra("tradeacco", prepareOrder.tradeacco);
			intent.putExtra("fundcode", fundInfo.tradeLimit.fundCode);
			intent.putExtra("callingcode", fundInfo.tradeLimit.businFlag);
			startActivity(intent);
		}
	}
	
	/**
	 * A kkstat of "1" opens the failure screen and any other value opens the success screen; both
	 * receive the order, the fund, the trade and a short account label.
	 */
	protected void startResultActivity(FundTrade data) {
		Intent intent = null;
		if("1".equals(data.kkstat)) {
			intent = SaveResultFailActivity_.intentFor(SaveConfirmActivity.this).build();
		} else {
			intent = SaveResultSuccessActivity_.intentFor(SaveConfirmActivity.this).build();
		}
		intent.putExtra("isManualSaveIn", isManualSaveIn);
		intent.putExtra("isFromProduct", isFromProduct);
		intent.putExtra("PrepareOrder", prepareOrder);
		intent.putExtra("Netvalue", fundInfo);
		intent.putExtra("isQDII", isQdii);		
		intent.putExtra("FundTrade",data);
		intent.putExtra("timestamp", data.currentWorkdate);
		intent.putExtra("applyTime", data.applytime);
		// Builds a shorter mask, e.g. bankacco "6222000011112222", bankname "B" and
		// capicalmodeName "M" give "B-**2222[M]".
		String bankacco = "";
		if(!TextUtils.isEmpty(prepareOrder.bankacco)) {
			if(prepareOrder.bankacco.length()>4) {
				bankacco = "-**"+prepareOrder.bankacco.substring(prepareOrder.bankacco.length()-4,prepareOrder.bankacco.length());
			} else {
				bankacco = prepareOrder.bankacco;
			}
		}
		intent.putExtra("costomer_account",
				prepareOrder.bankname+bankacco+"["+prepareOrder.capicalmodeName+"]");
		intent.putExtra("sum", sum);
		intent.putExtra("day", day);
		intent.putExtra("tradeacco", prepareOrder.tradeacco);
		intent.putExtra("fundcode", fundInfo.tradeLimit.fundCode);
		intent.putExtra("callingcode", fundInfo.tradeLimit.businFlag);
		
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		// Checked on every resume, including the first one; an empty code means there is no
		// payment result, and the screen stays as it is.
		String respCode = ChinaPayHelper.extractRespCode(Utils.getPayResult());
		if(!TextUtils.isEmpty(respCode)) {
			Intent intent = new Intent();
			// "0000" leads to the success screen and any other non-empty code to the failure
			// screen, both built from the fundTrade kept by handlePurchaseResponse and the
			// customerAccount taken from the launching intent.
			if ("0000".equals(respCode)) {
				intent = SaveResultSuccessActivity_.intentFor(SaveConfirmActivity.this).build();
			} else {
				intent = SaveResultFailActivity_.intentFor(SaveConfirmActivity.this).build();
			}
			
			intent.putExtra("isManualSaveIn", isManualSaveIn);
			intent.putExtra("isFromProduct", isFromProduct);
			intent.putExtra("PrepareOrder", prepareOrder);
			intent.putExtra("Netvalue", fundInfo);
			intent.putExtra("FundTrade",fundTrade);
			intent.putExtra("timestamp", fundTrade.currentWorkdate);
			intent.putExtra("applyTime", fundTrade.applytime);
			intent.putExtra("costomer_account", customerAccount);
			intent.putExtra("sum", sum);
			intent.putExtra("tradeacco", prepareOrder.tradeacco);
			intent.putExtra("fundcode", fundInfo.tradeLimit.fundCode);
			intent.putExtra("callingcode", fundInfo.tradeLimit.businFlag);
			
			startActivity(intent);
		}
		super.onResume();
	}
}
