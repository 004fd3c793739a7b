/*
 * Drives a fund order screen with two modes: a one-off purchase (isBuyMode true, buyType "1") and
 * a monthly regular-investment plan (false, "2"). initViews reads the fund and the mode from the
 * intent and calls queryPrepareOrder. parsePrepareOrder caches that response per mode and turns it
 * into bank-card labels and a day picker. The mode buttons in onViewClick swap the typed amounts
 * and reuse the cache. Submitting runs querySupportBank, then checkSupportBank applies the minimum
 * amount, and handleMobilPay either explains why the card cannot pay or starts SaveConfirmActivity
 * with the order.
 */
package cn.com.garbeNo.save;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.bean.FlagSuportBankBean;
import cn.com.garbeNo.bean.QueryNetvalue;
import cn.com.garbeNo.bean.QueryPrepareOrderBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.ChinaPayHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.SumInputEditText;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveActivity extends BaseActivity {

	private String poundageText;
	private String sumText;
	SumInputEditText et_sum_number;
	/**
	 * Amount parsed from the input on submit; checkSupportBank compares it with minAmountValue
	 * before anything is confirmed.
	 */
	double d_sum_number = 0.0D;
	/**
	 * "1" in purchase mode and "2" in plan mode; sent as the type parameter of the bank support
	 * query.
	 */
	private String buyType;
	private boolean isFromProduct = true;
	private QueryNetvalue.FundInfo fundInfo;

	protected ImageButton ibtn_back;
	protected TextView tv_title;
	protected TextView tv_date;
	protected ImageView iv_query_fund_state_stage_photo;
	protected RelativeLayout rl_save_time;
	protected Button btnBuy;
	protected Button btnFixed;
	protected TextView tv_fund_state_fundname;
	protected TextView tv_fund_state_fundcode;
	protected TextView tv_fund_state_pernetvalue;
	protected ImageView iv_save_tip;
	protected CheckBox cb_agreed;
	protected Spinner spinner_bank_number_list;
	protected Spinner spinner_select_day;
	protected Spinner spinner_select_date;
	protected LinearLayout ll_autoinvest;
	protected TextView tv_input_sum;
	protected TextView tv_agree_agreement;
	protected LinearLayout ll_auto_select_date;
	protected ImageView iv_select_date;
	protected TextView tv_service_phone;
	protected LinearLayout ll_save_info;
	protected LinearLayout ll_agree_agreement;
	protected TextView tv_hint;
	protected Button btn_firm_submit;

	/**
	 * Both adapters receive the same card labels in parsePrepareOrder; updateBankAdapter attaches
	 * the one matching the current mode.
	 */
	private ArrayAdapter<String> subscribeAdapter;
	private ArrayAdapter<String> buyAdapter;
	/**
	 * True for a one-off purchase, false for a regular-investment plan; written by initViews, the
	 * mode buttons and updateModeUi.
	 */
	boolean isBuyMode = true;
	QueryPrepareOrderBean.Items prepareOrderItem;
	String customerAccount;
	/**
	 * Passed to the confirm screen as the "day" extra; starts at 1.
	 */
	int investDay = 1;
	ArrayList<QueryPrepareOrderBean.Items> prepareItems = new ArrayList<QueryPrepareOrderBean.Items>();
	/**
	 * Non-null items from the last parse in adapter order, so spinner position i corresponds to
	 * selectedItems index i.
	 */
	ArrayList<QueryPrepareOrderBean.Items> selectedItems = new ArrayList<QueryPrepareOrderBean.Items>();
	/**
	 * Sent as tradepassword when openBankDebit opens mobile debit; starts empty.
	 */
	protected String tradePassword = "";
	AlertMessageDialog pendingDialog;
	protected String minAmount;
	/**
	 * Numeric form of the minimum, used for the comparison, while minAmount is the text shown in
	 * the message and decides whether the check runs at all.
	 */
	protected double minAmountValue = 0.0D;
	protected boolean buyEnabled = true;
	protected boolean subscribeEnabled = true;
	private boolean isRenewal = false;
	/**
	 * Last response that passed parsePrepareOrder's checks for each mode; a mode switch parses it
	 * again instead of sending a new request.
	 */
	protected String cachedBuyJson;
	/**
	 * Stays true until the user leaves purchase mode with a non-empty amount; after that
	 * savedBuyAmount is restored as text rather than shown as a hint.
	 */
	protected boolean buyAmountUnset = true;
	protected String cachedSubscribeJson;
	protected boolean subscribeAmountUnset = true;
	/**
	 * Card position selected again after each parse in the corresponding mode.
	 */
	protected int buySelection = 0;
	protected int subscribeSelection = 0;
	protected String savedBuyAmount;
	protected String savedSubscribeAmount;

	/**
	 * Reads only the first update_risk_info entry's flg: 0 shows the server's message, 1 applies
	 * the minimum and continues to handleMobilPay, and any other value does nothing.
	 */
	protected void checkSupportBank(String jsonStr) {
		if (!CommonUtils.checkResponseSuccess(this, jsonStr)) {
			return;
		}
		FlagSuportBankBean bean;
		try {
			bean = new Gson().fromJson(jsonStr, FlagSuportBankBean.class);
		} catch (Exception ex) {
			showServerErrorDialog();
			Logger.logDebug("SaveActivity", "Gson解析数据时发生异常");
			ex.printStackTrace();
			return;
		}
		// A missing result list or an empty one is treated as a server error.
		if (bean == null || bean.body.update_risk_info == null || bean.body.update_risk_info.isEmpty()) {
			showServerErrorDialog();
			return;
		}
		int flag = Integer.parseInt(bean.body.update_risk_info.get(0).flg);
		switch (flag) {
		case 0: // 不支持银行卡
			new AlertMessageDialog(this, "温馨提示", bean.body.update_risk_info.get(0).messages, "确定");
			break;
		case 1: // 支持银行卡
			// The minimum is only enforced when minAmount text is set; e.g. minAmountValue 100 and
			// an amount of 50 shows 存入金额不能少于100元 in purchase mode, or the per-period wording in
			// plan mode, and goes no further.
			if (!TextUtils.isEmpty(minAmount) && d_sum_number < Double.parseDouble(String.valueOf(minAmountValue))) {
				if (isBuyMode) {
					new AlertMessageDialog(this, "温馨提示", "存入金额不能少于" + minAmount + "元", "确定");
					break;
				}
				new AlertMessageDialog(this, "温馨提示", "自动存入每期金额不能少于" + minAmount + "元", "确定");
				break;
			}
			handleMobilPay();
			break;
		default:
			break;
		}
	}

	/* 代扣的处理 */
	private void handleMobilPay() {
        // The card chosen in the spinner is required; without it nothing can be confirmed.
        if (this.prepareOrderItem == null) {
            showServerErrorDialog();
            return;
        }
        // The selected card's mobilPay decides the outcome: 2 offers to open mobile buying, 3 and
        // 5 say the card cannot be used, 4 points to the website with a help action, 0 says
        // support is unknown, and unlisted values stop silently. Only 1 and 6 fall out of the
        // switch to the confirm screen.
        switch (Integer.parseInt(this.prepareOrderItem.mobilPay)) {
            default: {
                return;
            }
            case 2: {
                pendingDialog = new AlertMessageDialog(this, "您还未开通手机买入功能，请立即开通。", "温馨提示", "开通", "取消", new SubmitClickListener(this), new DismissClickListener(this));
                return;
            }
            case 3: 
            case 5: {
                new AlertMessageDialog(this, "温馨提示", "您的银行卡不支持手机买入功能，请绑定或使用其他银行借记卡", "确定");
                return;
            }
            case 4: {
                this.pendingDialog = new AlertMessageDialog(this, "请访问示例基金官网（www.fundco.example）签约开通手机买入功能。", "温馨提示", "查看帮助", "取消", new ActionClickListener(this), new CancelClickListener(this));
                return;
            }
            case 0: {
                new AlertMessageDialog(this, "温馨提示", "未查到是否支持代扣功能", "确定");
                return;
            }
            case 1: 
            case 6: 
        }
        // Everything the confirm screen needs travels as extras: the mode, the origin, the
        // selected card item, the account, the fund info, the amount text, the fee text and the
        // plan day.
        Intent saveConfirmIntent = SaveConfirmActivity_.intentFor(this).getIntent();
        saveConfirmIntent.putExtra("isManualSaveIn", this.isBuyMode);
        saveConfirmIntent.putExtra("isFromProduct", this.isFromProduct);
        saveConfirmIntent.putExtra("PrepareOrder", this.prepareOrderItem);
        saveConfirmIntent.putExtra("costomer_account", this.customerAccount);
        saveConfirmIntent.putExtra("Netvalue", this.fundInfo);
        saveConfirmIntent.putExtra("sum", this.sumText);
        saveConfirmIntent.putExtra("poundage", this.poundageText);
        saveConfirmIntent.putExtra("day", this.investDay);
        this.startActivity(saveConfirmIntent);
	}

	protected void onAgreementChanged(CompoundButton button, boolean isChecked) {
		switch (button.getId()) {
		default: {
			return;
		}
		}
	}

	/* 响应点击事件 */
	protected void onViewClick(View view) {
		switch (view.getId()) {
		default: {
			return;
		}
		case R.id.back_btn: { // 返回
			finish();
			return;
		}
		case R.id.save_buy_btn: { // 基金申购按钮
			// The active mode's button is made unclickable, so a click always comes from the other
			// mode; the other button is re-enabled only if its mode is allowed.
			btnBuy.setClickable(false);
			if (subscribeEnabled) {
				btnFixed.setClickable(true);
			}
			if (buyEnabled) {
				this.isBuyMode = true;
				// The edit text still holds the plan amount here, so it is stored as
				// savedSubscribeAmount before the purchase amount replaces it.
				if (!TextUtils.isEmpty(this.et_sum_number.getText().toString())) {
					this.subscribeAmountUnset = false;
					this.savedSubscribeAmount = this.et_sum_number.getText().toString();
				}
				// A purchase amount saved earlier comes back as text; otherwise the box is emptied
				// and savedBuyAmount, which may still be null, is shown as the hint.
				if (!this.buyAmountUnset) {
					this.et_sum_number.setText(this.savedBuyAmount);
				} else {
					this.et_sum_number.setText("");
					this.et_sum_number.setHint(this.savedBuyAmount);
				}
				// parsePrepareOrder caches only responses that passed its checks, so after an
				// empty or failed response the switch queries the server again.
				if (!TextUtils.isEmpty(this.cachedBuyJson)) {
					this.parsePrepareOrder(this.cachedBuyJson, this.isBuyMode);
				} else {
					this.queryPrepareOrder(this.isBuyMode);
				}
				this.buyType = "1";
				this.updateModeUi(true);
			}
			return;
		}
		case R.id.save_sg_btn: { // 定投金额按钮
			btnFixed.setClickable(false);
			if (buyEnabled) {
				btnBuy.setClickable(true);
			}
			if (subscribeEnabled) {
				this.isBuyMode = false;
				// Mirror of the purchase branch: the typed purchase amount is saved before the
				// plan amount is restored.
				if (!TextUtils.isEmpty(this.et_sum_number.getText().toString())) {
					this.buyAmountUnset = false;
					this.savedBuyAmount = this.et_sum_number.getText().toString();
				}
				if (!this.subscribeAmountUnset) {
					this.et_sum_number.setText(this.savedSubscribeAmount);
				} else {
					this.et_sum_number.setText("");
					this.et_sum_number.setHint(this.savedSubscribeAmount);
				}
				if (!TextUtils.isEmpty(this.cachedSubscribeJson)) {
					this.parsePrepareOrder(this.cachedSubscribeJson, this.isBuyMode);
				} else {
					this.queryPrepareOrder(this.isBuyMode);
				}
				this.buyType = "2";
				this.updateModeUi(false);
			}
			return;
		}
		case R.id.save_protocol_fl: { // 定投说明按钮
			ActivityNavigator.openRegularInvestGuide(this.activity);
			return;
		}
		case R.id.submit_button: { // 立即存入确定按钮
			// Only plan mode shows the agreement row (updateModeUi hides it for purchases), so
			// only plan mode requires the checkbox.
			if (!isBuyMode && !cb_agreed.isChecked()) {
				new AlertMessageDialog(this, "温馨提示", "请阅读并同意协议", "确定");
				return;
			}

			sumText = et_sum_number.getText().toString();
			if (TextUtils.isEmpty(sumText)) {
				new AlertMessageDialog(this, "温馨提示", "请输入金额", "确定");
				return;
			}

			d_sum_number = Double.parseDouble(sumText);
			// An amount that parses to zero, such as 0.00, is rejected like an empty one.
			if (d_sum_number == 0) {
				new AlertMessageDialog(this, "温馨提示", "请输入金额", "确定");
				return;
			}

			MobclickAgent.onEvent(this, "event_save_commit");
			querySupportBank();
			return;
		}
		case R.id.login_layout: { // 安全退出
			pendingDialog = new AlertMessageDialog(this, "是否需要安全退出？", new ConfirmClickListener(this), null);
			return;
		}
		case R.id.hotlineLayout: { // 拨打电话
			// The number dialed is the part after the first colon of the hotline text, e.g.
			// "label:12345" gives "12345".
			final String phoneNumber = tv_service_phone.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phoneNumber, this);
			return;
		}
		}
	}

	/* 完成Activity初始化 */
	protected void initViews() {
        MobclickAgent.onEvent(this, "event_save");
        this.et_sum_number = (SumInputEditText)this.findViewById(R.id.et_sum_number);
        // Mode and origin default to purchase and true when the extras are absent.
        this.isBuyMode = this.getIntent().getBooleanExtra("isManualSaveIn", true);
        this.isFromProduct = this.getIntent().getBooleanExtra("isFromProduct", true);
        // Whether the fund takes purchases and plans; a mode it does not take stays disabled.
        this.buyEnabled = this.getIntent().getBooleanExtra("isCanBuy", true);
        this.subscribeEnabled = this.getIntent().getBooleanExtra("isCanAutoBuy", true);
        this.fundInfo = (QueryNetvalue.FundInfo)this.getIntent().getSerializableExtra("fundInfo");
        // A business flag of "020" switches the title, the buy button and later the amount labels
        // to 认购 wording; any other value uses 申购.
        this.isRenewal = "020".equals(this.fundInfo.tradeLimit.businFlag);
        this.tv_title.setText(this.isRenewal ? "基金认购" : "基金申购");
        this.btnBuy.setText(this.isRenewal ? "认购" : "申购");
        this.tv_date.setText(UserSession.getTitledName());
        // The adapters are still null at this point; the spinner gets a filled adapter once
        // parsePrepareOrder runs.
        this.updateModeUi(this.isBuyMode);
        // Clickability is the inverse of the mode, so the active mode's button cannot be clicked
        // again.
        this.btnBuy.setClickable(!this.isBuyMode);
        this.btnFixed.setClickable(this.isBuyMode);
        this.buyType = this.isBuyMode ? "1" : "2";
        this.tv_fund_state_fundname.setText(this.fundInfo.fundState.fundname);
        this.tv_fund_state_fundcode.setText(this.fundInfo.fundState.fundcode);
        this.tv_fund_state_pernetvalue.setText(this.fundInfo.fundState.pernetvalue);
        this.buyAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item2);
        this.buyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.subscribeAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item2);
        this.subscribeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_bank_number_list.setOnItemSelectedListener(new BankSelectListener(this));
        // Cards are requested only when a network is available; otherwise the spinner stays empty
        // until a later query.
        if (this.networkAvailable) {
            this.queryPrepareOrder(this.isBuyMode);
        }
	}

	/* 设置定投状态的规则说明文字样式 */
	protected void setupSubscribeRuleText() {
        // Builds the plan rules with an inline link. The anchor's href is only the prefix's
        // character count, and the URLSpan that Html.fromHtml creates is then replaced by a
        // HelpSpan over the same characters.
        String defaultText = "1.首次定投日期应该晚于当前工作日，如果您设定的时间为当前工作日，则实际从下个月开始执行定投计划。\n2.我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日提交申请处理。\n3.若您的银行卡无法定投，您可以新增银行卡支付账户并开通手机买入功能。\n";
        this.tv_hint.setText(defaultText);
        this.tv_hint.append(Html.fromHtml("<a href=" + defaultText.length() + " ><u>查看支持手机买入功能的银行</u></a>"));
        this.tv_hint.append("\n4.请确保您的银行卡有足够资金，在扣款日规定时间扣款失败的，则当期定投交易失败 ；如连续三期扣款失败，该定投计划将自动终止。");
        // LinkMovementMethod lets the text view pass taps to its clickable spans.
        this.tv_hint.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence hintText = this.tv_hint.getText();
        if (hintText instanceof Spannable) {
            int hintLength = hintText.length();
            Spannable spannable = (Spannable)hintText;
            URLSpan[] originalUrlSpans = spannable.getSpans(0, hintLength, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hintText);
            // clearSpans drops every copied span, including the underline from <u> and the
            // URLSpan, so only the spans set in the loop remain on the text.
            spannableStringBuilder.clearSpans();
            for (URLSpan originalUrlSpan : originalUrlSpans) {
                spannableStringBuilder.setSpan(new HelpSpan(this), spannable.getSpanStart(originalUrlSpan), spannable.getSpanEnd(originalUrlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.tv_hint.setText(spannableStringBuilder);
        }
	}

	/* 设置申购状态的规则说明文字样式 */
	protected void setupBuyRuleText() {
        // Same construction as the plan rules, with the link at the end of rule 2 and HelpSpanAlt
        // as the replacement span.
        String rulePrefix = "1.前收费是指基金的认/申购费在购买基金时收取。后收费是指基金的认/申购费在赎回时补收。\n2.若您的银行卡无法申购/认购基金，您可以新增银行卡支付账户并开通手机买入功能。\n";
        this.tv_hint.setText(rulePrefix);
        this.tv_hint.append(Html.fromHtml("<a href=" + rulePrefix.length() + " ><u>查看支持手机买入功能的银行</u></a>"));
        this.tv_hint.append("\n3.我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日提交申请处理。\n4.由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。");
        this.tv_hint.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence hintText = this.tv_hint.getText();
        if (hintText instanceof Spannable) {
            int hintLength = hintText.length();
            Spannable spannable = (Spannable)hintText;
            URLSpan[] originalUrlSpans = (URLSpan[])spannable.getSpans(0, hintLength, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hintText);
            spannableStringBuilder.clearSpans();
            for (URLSpan originalUrlSpan : originalUrlSpans) {
                spannableStringBuilder.setSpan(new HelpSpanAlt(this), spannable.getSpanStart(originalUrlSpan), spannable.getSpanEnd(originalUrlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.tv_hint.setText(spannableStringBuilder);
        }
	}

	/* 设置Spinner的Adapter为当前模式的Adapter */
	private void updateBankAdapter() {
		if (this.isBuyMode) {
			spinner_bank_number_list.setAdapter(this.buyAdapter);
		} else {
			spinner_bank_number_list.setAdapter(this.subscribeAdapter);
		}
	}

	/* 解析银行信息，并与适配器关联起来 */
	protected void parsePrepareOrder(String jsonStr, boolean mode) {
        // The response is cached and the lists are rebuilt only after the checks below pass. A
        // null list gives a server error, while an empty list or empty first items only shows a
        // toast and leaves the previous cards in place.
        if (!CommonUtils.checkResponseSuccess(this, jsonStr)) {
            return;
        }
        QueryPrepareOrderBean bean;
        try {
            bean = new Gson().fromJson(jsonStr, QueryPrepareOrderBean.class);
        } catch (Exception ex) {
            this.showServerErrorDialog();
            Logger.logDebug("SaveActivity", "Gson解析数据时发生异常");
            ex.printStackTrace();
            return;
        }
        if (bean == null || bean.body == null || bean.body.prepare_order == null
                || (!bean.body.prepare_order.isEmpty() && bean.body.prepare_order.get(0).items == null)) {
            this.showServerErrorDialog();
            return;
        }
        if (bean.body.prepare_order.isEmpty() || bean.body.prepare_order.get(0).items.isEmpty()) {
            this.showToast("暂无数据");
            return;
        }
        if (mode) {
            this.cachedBuyJson = jsonStr;
        } else {
            this.cachedSubscribeJson = jsonStr;
        }
        // Old items, both adapters and selectedItems are cleared together, so the spinner never
        // mixes cards from two responses.
        this.prepareItems.clear();
        this.selectedItems.clear();
        this.buyAdapter.clear();
        this.subscribeAdapter.clear();
        // Only the first prepare_order entry's items are used.
        this.prepareItems = bean.body.prepare_order.get(0).items;
        QueryPrepareOrderBean.Items firstItem = this.prepareItems.get(0);
        int selectedDay;
        if (firstItem != null) {
            // The default plan day comes from the first card's next work date, limited to the 28
            // days the picker offers: day 15 stays 15, and day 30 becomes 1.
            int dayOfMonth = new DateUtil().getDayOfMonth(firstItem.nextWorkDate);
            selectedDay = dayOfMonth > 28 ? 1 : dayOfMonth;
        } else {
            selectedDay = 1;
        }
        int size = this.prepareItems.size();
        for (int i = 0; i < size; ++i) {
            QueryPrepareOrderBean.Items item = this.prepareItems.get(i);
            // Null items are skipped in both selectedItems and the adapters, which keeps their
            // positions aligned.
            if (item == null) continue;
            this.selectedItems.add(item);
            String bankName = item.bankname;
            // The label is the bank name, the masked account and the capital mode name. An account
            // ending in 7890 gives name-**7890[mode], an account of four characters or fewer is
            // shown whole after -**, and an empty one is left out.
            String mergedBankInfo = TextUtils.isEmpty(item.bankacco) ? bankName + "[" + item.capicalmodeName + "]" : (item.bankacco.length() <= 4 ? bankName + "-**" + item.bankacco + "[" + item.capicalmodeName + "]" : bankName + "-**" + item.bankacco.substring(item.bankacco.length() - 4, item.bankacco.length()) + "[" + item.capicalmodeName + "]");
            this.buyAdapter.add(mergedBankInfo);
            this.subscribeAdapter.add(mergedBankInfo);
        }
        this.updateBankAdapter();
        this.setupDaySpinner(selectedDay);
        // The spinner returns to the position stored for the parsed mode.
        if (mode) {
            this.spinner_bank_number_list.setSelection(this.buySelection);
            return;
        }
        this.spinner_bank_number_list.setSelection(this.subscribeSelection);
	}

	/* 初始化每月定投日的选择 */
	private void setupDaySpinner(int dayOfMonth) {
		// Offers days 1 to 28 only, so each choice exists in every month. Day d sits at position d
		// - 1 (day 15 is index 14), and a value of 0 or less leaves the spinner's default
		// position.
		ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
		daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		for (int i = 1; i <= 28; i++) {
			String day = "每月第" + i + "日";
			daysAdapter.add(day);
		}
		spinner_select_day.setAdapter(daysAdapter);
		spinner_select_day.setOnItemSelectedListener(new IndexSelectListener(this));
		if (dayOfMonth > 0) {
			spinner_select_day.setSelection(dayOfMonth - 1);
		}
	}

	/**
	 * After a successful debit update, the cards are fetched again for the current mode so the new
	 * mobilPay state is used.
	 */
	protected void onDebitUpdated(String jsonStr) {
        if (!CommonUtils.checkResponseSuccess(this, jsonStr)) {
            return;
        }
        this.queryPrepareOrder(this.isBuyMode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The card signing screen (request 98) reports a card newly opened for mobile debit: the
		// cards are queried again so the selected card's mobilPay shows it.
		if (requestCode == 98 && resultCode == RESULT_OK) {
			this.queryPrepareOrder(this.isBuyMode);
		}
	}

	@Override
	protected void onResume() {
		// The payment result is checked on every resume; only a response code equal to "0000"
		// triggers openBankDebit, and that happens before super.onResume.
		String respCode = ChinaPayHelper.extractRespCode(Utils.getPayResult());
		if (!TextUtils.isEmpty(respCode) && "0000".equals(respCode)) {
			openBankDebit();
        }
        super.onResume();
	}

	protected void openBankDebit() {
        String action = "https://trade.fundco.example/fund_app/app/updateDetailcapital.ac";
        this.showProgressDialog();
        try {
            // Sends the selected card's trade account, serial and capital mode together with
            // tradePassword, so prepareOrderItem must already be set; any exception is only
            // logged.
            HashMap<String, String> bundle = new HashMap<String, String>();
            bundle.put("tradeacco", this.prepareOrderItem.tradeacco);
            bundle.put("bankserial", this.prepareOrderItem.bankserial);
            bundle.put("capitalmode", this.prepareOrderItem.capicalmode);
            bundle.put("tradepassword", this.tradePassword);
            String responseString = FormHttpClient.requestString(action, CommonUtils.buildRequestParams(action, bundle, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("SaveActivity", "2.40 开通银行卡代扣：" + action);
            Logger.logInfo("SaveActivity", "2.40 开通银行卡代扣json：" + responseString);
            this.onDebitUpdated(responseString);
        }
        catch (Exception e) {
            AppUtils.logThrowable(e);
        }
        // The progress dialog is dismissed whether the request succeeded or threw.
        this.dismissProgressDialog();
	}

	protected void queryPrepareOrder(boolean mode) {
        String sUrl = "https://trade.fundco.example/fund_app/app/queryPrepareOrder.ac";
        this.showProgressDialog();
        try {
            HashMap<String, String> bundle = new HashMap<String, String>();
            // Purchase mode sends the fund's own business flag, or "022" when it is empty; plan
            // mode always sends "090".
            if (mode) {
                bundle.put("businflag", TextUtils.isEmpty(this.fundInfo.tradeLimit.businFlag) ? "022" : this.fundInfo.tradeLimit.businFlag);
            } else {
                bundle.put("businflag", "090");
            }
            bundle.put("sharetype", this.fundInfo.tradeLimit.shareType);
            bundle.put("fundcode", this.fundInfo.tradeLimit.fundCode);
            String responseString = FormHttpClient.requestString(sUrl, CommonUtils.buildRequestParams(sUrl, bundle, CommonUtils.getAppVersion(this), this.getDeviceUuid(), UserSession.getSessionKey()));
            Logger.logInfo("SaveActivity", "2.16 获取基金购买表单：" + sUrl);
            Logger.logInfo("SaveActivity", "2.16 获取基金购买表单json：" + responseString);
            // The requested mode is passed on so the response is cached for that mode, not for
            // whatever mode is active when it is parsed.
            this.parsePrepareOrder(responseString, mode);
        }
        catch (Exception e) {
            AppUtils.logThrowable(e);
            this.showServerErrorDialog();
        }
        this.dismissProgressDialog();
	}

	protected void querySupportBank() {
		String sUrl = "https://trade.fundco.example/fund_app/app/flagSuportBank.ac";
		HashMap<String, String> bundle;
		String responseString;

		showProgressDialog();
		try {
			bundle = new HashMap<String, String>();
			// Asks whether the selected card supports the current buyType. The response goes to
			// checkSupportBank, and any exception shows the server error dialog.
			bundle.put("bankserial", prepareOrderItem.bankserial);
			bundle.put("capitalmode", prepareOrderItem.capicalmode);
			bundle.put("type", buyType);

			responseString = FormHttpClient.requestString(sUrl, CommonUtils.buildRequestParams(sUrl, bundle, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey()));
			Logger.logInfo("SaveActivity", "2.41 是否支持存入 ：" + sUrl);
			Logger.logInfo("SaveActivity", "2.41 是否支持存入json = " + responseString);
			checkSupportBank(responseString);
		} catch (Exception ex) {
			AppUtils.logThrowable(ex);
			showServerErrorDialog();
		}
		dismissProgressDialog();
	}

	@SuppressLint("ResourceAsColor")
	private void updateModeUi(boolean flag) {
        // Callers pass the mode they just chose, and this keeps isBuyMode in step with what is
        // displayed.
        this.isBuyMode = flag;
        int color_un_select = this.getResources().getColor(R.color.bg_blue_btn);
        int color_incapacitate = this.getResources().getColor(R.color.gray_tips);
        this.btnBuy.setBackgroundResource(flag ? R.drawable.btn_1select : R.drawable.btn_1);
        this.btnFixed.setBackgroundResource(flag ? R.drawable.btn_2 : R.drawable.btn_2select);
        // The selected button's text is white.
        this.btnBuy.setTextColor(flag ? Color.WHITE : color_un_select);
        this.btnFixed.setTextColor(flag ? color_un_select : Color.WHITE);
        // A mode the fund does not allow keeps gray text even when selected, overriding the colors
        // set above.
        if (!this.subscribeEnabled) {
            this.btnFixed.setTextColor(color_incapacitate);
        }
        if (!this.buyEnabled) {
            this.btnBuy.setTextColor(color_incapacitate);
        }
        // Purchase labels follow isRenewal, while plan mode always uses 定投 wording.
        String buyAmountText = this.isRenewal ? "认购金额:" : "申购金额:";
        String buyActionText = this.isRenewal ? "立即认购" : "立即申购";
        this.tv_input_sum.setText(flag ? buyAmountText : "定投金额:");
        this.btn_firm_submit.setText(flag ? buyActionText : "立即定投");
        // The day picker is shown only in regular-investment mode.
        this.ll_auto_select_date.setVisibility(flag ? View.GONE : View.VISIBLE);
        this.iv_select_date.setVisibility(flag ? View.GONE : View.VISIBLE);
        // The rule text and its link span are rebuilt on every mode change.
        if (flag) {
            this.setupBuyRuleText();
        } else {
            this.setupSubscribeRuleText();
        }
        //无定投
        this.ll_agree_agreement.setVisibility(flag ? View.GONE : View.VISIBLE);
        // The card spinner switches to the new mode's adapter, which holds the same labels as the
        // other one.
        this.updateBankAdapter();
	}

}
