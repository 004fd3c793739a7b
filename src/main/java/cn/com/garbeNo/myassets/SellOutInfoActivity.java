/*
 * Collects a fund redemption request (share amount, redemption mode, large-redemption choice and,
 * for fund codes 569 and 905, real-time versus normal redemption), checks it, and passes the fund
 * share bean to the confirmation screen. populateView must run first: it reads the
 * QueryFundShareBean.ReturnList from the "returnList" intent extra, fills the labels and builds
 * the popup. For the two special codes it also sets up the spinner and agreement link. handleClick
 * and handleCheckedChange dispatch on view id and write sellModeCode, bigSellFlag,
 * agreementChecked and selectedSellType. The next-button branch reads these to set selltype,
 * ifbigsell and sellnumber on that same bean. The two ClickableSpan classes at the end replace the
 * HTML links in the agreement and rule texts, so a tap opens a screen through ActivityNavigator.
 */
package cn.com.garbeNo.myassets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.SumInputEditText;

import com.umeng.analytics.MobclickAgent;

/**
 * <p>完善赎回信息界面Activity</p>
 */
public class SellOutInfoActivity extends BaseActivity {
	
	/** 页面基础布局 */
	protected RelativeLayout headerLayout;
	/** 标题返回按钮 */
	protected ImageButton backButton;
	/** 标题 */
	protected TextView titleText;
	/** 头部展开按钮图片 */
	protected ImageView headerImage;
	/** 弹出布局 */
	PopupWindow popupWindow;
	/** 弹出布局内容 */
	View popupView;
	/** 弹出层的布局 */
	protected RelativeLayout popupMask;
	/** 子节点内容 */
	protected LinearLayout popupContent;
	/**
	 * Its displayed text decides what a tap on login_layout does: the literal "登录" starts login,
	 * and any other text offers logout.
	 */
	protected TextView accountText;
	/**赎回规则文本*/
	protected TextView ruleText;
	/** 基金名称 */
	protected TextView fundNameText;
	/** 可用份额 */
	protected TextView usableShareText;
	/** 赎回份额输入 */
	protected SumInputEditText sellAmountInput;
	/** 份额种类 */
	protected TextView shareTypeText;
	/** 赎回方式1 */
	protected Button firstSellModeButton;
	/** 赎回方式2 */
	protected Button secondSellModeButton;
	/**赎回方式三*/
	protected Spinner sellTypeSpinner;
	/**赎回方式三适配器*/
	protected ArrayAdapter<String> sellTypeAdapter;
	/** 基金份额 */
	QueryFundShareBean.ReturnList fundShare = null;
	/** 弹出框 */
	protected AlertMessageDialog confirmDialog;
	/** 赎回方式 */
	protected String sellModeCode = "0";
	/** 是否大额赎回 */
	protected String bigSellFlag = "1";
	/**
	 * The yes and no boxes are kept mutually exclusive by handleCheckedChange, which records the
	 * last checked one in bigSellFlag.
	 */
	protected CheckBox bigSellYesBox;
	protected CheckBox bigSellNoBox;
	/** 银行名称 */
	protected TextView bankText;
	/**银行卡图标*/
	protected ImageView bankLogo;
	
	// 实时赎回方式相关组件 start
	/**赎回方式三布局*/
	protected LinearLayout realtimeLayout;
	/**赎回界面提示布局*/
	protected LinearLayout tipLayout;
	/**协议区域*/
	protected LinearLayout agreementLayout;
	/**已阅读业务规则同意文本*/
	protected TextView agreementText;
	/**同意业务规则勾选图标*/
	protected ImageView agreementCheckImage;
	/**同意业务规则图标*/
	protected ImageView agreementIcon;
	/**已同意业务规则标识*/
	protected boolean agreementChecked = true;
	/**选中的赎回方式*/
	String selectedSellType;
	// 实时赎回方式相关组件 end
	
	
	
	/** 选择赎回方式 */
	private void initSellTypeSpinner(){
		// 创建ArrayAdapter对象
		sellTypeAdapter = new ArrayAdapter<String>(this, R.layout.spiner_style);
		// 为适配器指定一个下拉框布局
		sellTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// The labels are also compared as string literals in the selection listener and in
		// handleClick, so any change to these texts must be made in every one of those places.
		sellTypeAdapter.add("实时赎回");
		sellTypeAdapter.add("普通赎回");
		// 为Spinner选择框指定适配器
		sellTypeSpinner.setAdapter(sellTypeAdapter);
		sellTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The match is on the label text, not the position. Real-time shows the extra
				// layout and the linked rule text, and normal hides the layout and replaces the
				// rules with plain text.
				if("实时赎回".equals(sellTypeAdapter.getItem(position))){
					realtimeLayout.setVisibility(View.VISIBLE);
					setRealtimeRuleText();
				}else{
					realtimeLayout.setVisibility(View.GONE);
					ruleText.setText("1.普通赎回方式无额度限制，赎回申请当天仍享受收益。\n" +
							"2.我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日提交申请处理。\n" +
							"3.实时赎回仅支持增值宝和安盈宝货币基金，其他基金暂不支持。\n" +
							"4.由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。");
				}
				// This label is what the next button reads. Until a selection is reported it is
				// null, and null is treated the same as normal redemption.
				selectedSellType = sellTypeAdapter.getItem(position);
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}
	
	
	/**
	 * Dispatches taps by view id. Several branches dereference fundShare or popupWindow, so this
	 * only works after populateView has run.
	 */
	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.login_layout:
			if ("登录".equals(accountText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {// 退出
				// The confirm listener closes the dialog before logging out. No listener is given
				// for the other button.
				confirmDialog = new AlertMessageDialog(this, "是否需要安全退出？", new OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDialog.close();
						UserSession.logout(SellOutInfoActivity.this);
					}
				}, null);
			}
			break;
		// 显示或隐藏弹出层
		case R.id.fundRiskText:
			// The same view toggles the popup: a tap while it is showing dismisses it, and
			// otherwise it is shown anchored at the origin.
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
			}
			break;
		case R.id.back_btn: // 返回
			finish();
			break;
		case R.id.sellModeText1: // 赎回方式1
			firstSellModeButton.setBackgroundResource(R.drawable.red_left);
			firstSellModeButton.setTextColor(getResources().getColor(R.color.title_tab));
			secondSellModeButton.setBackgroundResource(R.drawable.gray_right);
			// The fund code string is parsed as an integer, so "000569" compares equal to 569.
			int fundcode = Integer.parseInt(fundShare.fundcode);
			// For 569 and 905, mode 2 is disabled and greyed, so its text colour is left alone.
			if (fundcode != 569 && fundcode != 905) {
				secondSellModeButton.setTextColor(getResources().getColor(R.color.checkbox));
			}
			// "0" is copied into selltype on the next tap only for funds other than 569 and 905.
			sellModeCode = "0";
			break;
		case R.id.sellModeText2: // 赎回方式2
			int tempFundcode = Integer.parseInt(fundShare.fundcode);
			// For these codes a tap on mode 2 is ignored and sellModeCode stays at "0".
			if (tempFundcode == 569 || tempFundcode == 905) {
				break;
			}
			firstSellModeButton.setBackgroundResource(R.drawable.gray_left);
			secondSellModeButton.setBackgroundResource(R.drawable.red_right);
			firstSellModeButton.setTextColor(getResources().getColor(R.color.checkbox));
			secondSellModeButton.setTextColor(getResources().getColor(R.color.title_tab));
			sellModeCode = "1";
			break;
		case R.id.allSellText: // 全部赎回
			if (usableShareText.getText().toString() != null
					&& !usableShareText.getText().toString().equals("")
					&& usableShareText.getText().toString().contains("份")) {
				// Drops the last character, the "份" that populateView appends, so "1000.00份" puts
				// "1000.00" into the input.
				sellAmountInput.setText(usableShareText.getText().toString().substring(0, usableShareText.getText().toString().length() - 1));
			}
			break;
		case R.id.nextButton: // 下一步按钮
			int code = Integer.parseInt(fundShare.fundcode);
			// For 569 or 905 selltype becomes "3" or "0", so only other funds that chose mode 2
			// can reach the mode-1 checks below.
			if(code == 569 || code == 905){
				fundShare.selltype = "实时赎回".equals(selectedSellType) ? "3" : "0";
			}else{
				fundShare.selltype = sellModeCode;
			}

			// Mode 1 needs a positive usable share and a non-zero amount not above it. What is
			// left must be zero (numeric match) or at least minshare. With usable 1000 and
			// minshare 100, an input of 950 leaves 50 and is rejected. An input of 900 passes, and
			// so do the strings "1000" and "1000.00".
			if (fundShare.selltype.equals("1")) {
				// The minshare used below is read from the static
				// HoldingDetailActivity.sevenDayYield, which has to be set before this branch
				// runs.
				if (Double.parseDouble(fundShare.usableremainshare) <= 0) {
					new AlertMessageDialog(this, "温馨提示", fundShare.fundname + "没有可转换份额", "确定");
				} else if ((!TextUtils.isEmpty(sellAmountInput.getText().toString())
						&& Double.parseDouble(sellAmountInput.getText().toString())!= 0)) {
					if (Double.parseDouble(sellAmountInput.getText().toString()) > Double
							.parseDouble(fundShare.usableremainshare)) {
						new AlertMessageDialog(this, "温馨提示", "赎回份额不能大于可用份额，请重新输入", "确定");
					} else if (Double.parseDouble(sellAmountInput.getText().toString()) == Double
							.parseDouble(fundShare.usableremainshare)
							|| Double.parseDouble(fundShare.usableremainshare)
									- Double.parseDouble(sellAmountInput.getText().toString()) >= Double
									.parseDouble(HoldingDetailActivity.sevenDayYield.minshare)) {
						// The choices are written onto the same bean that is handed to the
						// confirmation screen.
						fundShare.ifbigsell = bigSellFlag;
						fundShare.sellnumber = sellAmountInput.getText().toString().trim();
						ActivityNavigator.openSellOutConfirm(this, fundShare);
					} else {
						new AlertMessageDialog(this, "温馨提示", fundShare.fundname + "保留份额小于最少保留份额"
								+ HoldingDetailActivity.sevenDayYield.minshare + "份，请重新输入", "确定");
					}
				} else {
					new AlertMessageDialog(this, "温馨提示", "赎回份额不能为空，请重新输入", "确定");
				}
			} else {// 赎回确认
				// The checks run in order: empty input, the literal "0", below 0.01, then above
				// the usable share. "0.00" gets past the literal check but fails the 0.01 check
				// with the minimum-share message, and "0.005" fails the same way.
				if (fundShare != null) {
					if (sellAmountInput.getText() == null || sellAmountInput.getText().toString().trim().equals("")) {
						new AlertMessageDialog(this, "提示", "赎回份额不能为空，请重新输入", "确定");
					} else if (sellAmountInput.getText().toString().trim().equals("0")) {// 如果为0
						new AlertMessageDialog(this, "提示", "赎回份额不能为空，请重新输入", "确定");
					} else if (Double.parseDouble(sellAmountInput.getText().toString().trim()) < 0.01) {
						new AlertMessageDialog(this, "提示", "最低卖出份额为0.01份", "确定");
					} else if (Double.parseDouble(sellAmountInput.getText().toString().trim()) <= Double
							.parseDouble(fundShare.usableremainshare)) {
						// The agreement is only required for real-time redemption. The break
						// leaves the switch without navigating.
						if("实时赎回".equals(selectedSellType)){
							if(!agreementChecked){
								new AlertMessageDialog(this, "温馨提示", "请阅读并同意业务协议!", "确定");
								break;
							}
						}
						int currentFundcode = Integer.parseInt(fundShare.fundcode);
						if(currentFundcode == 569 || currentFundcode == 905){
							fundShare.selltype = "实时赎回".equals(selectedSellType) ? "3" : "0";
						}else{
							fundShare.selltype = sellModeCode;
						}
						fundShare.ifbigsell = bigSellFlag;//是否大额赎回
						fundShare.sellnumber = sellAmountInput.getText().toString().trim();//赎回份额
						ActivityNavigator.openSellOutConfirm(this, fundShare);
					} else {
						new AlertMessageDialog(this, "提示", "赎回份额不能大于可用份额，请重新输入", "确定");
					}
				}
			}
			break;
		case R.id.bigCheckText:
			// Tapping the large-redemption label only hides the soft keyboard attached to the
			// amount input's window.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(sellAmountInput.getWindowToken(), 0);
			break;
		case R.id.hotlineLayout://联系客服
			// ACTION_CALL places the call directly rather than opening the dialer, which on
			// Android needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		case R.id.agreenmentImage://同意协议
			// Flips the agreement flag and its icon together. The flag starts true, so the
			// agreement counts as accepted until the user unticks it.
			if(agreementChecked){
				agreementChecked = false;
				agreementCheckImage.setBackgroundResource(R.drawable.bonus_unselect);
			}else{
				agreementChecked = true;
				agreementCheckImage.setBackgroundResource(R.drawable.bonus_selected);
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Only a box becoming checked changes state; unchecking either box is ignored, so bigSellFlag
	 * keeps the last checked choice and starts at "1".
	 */
	public void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.yesCheckBox:
			// 大额赎回
			if (isChecked) {
				// Unchecking the other box fires this handler again with isChecked false, which
				// does nothing, so there is no loop.
				bigSellNoBox.setChecked(false);
				bigSellFlag = "1";
			}
			break;
		case R.id.noCheckBox:
			// 不大额赎回
			if (isChecked) {
				bigSellYesBox.setChecked(false);
				bigSellFlag = "0";
			}
			break;
		default:
			break;
		}
	}

	
	/**
	 * Reads the fund share from the intent and fills every view from it. It builds the popup that
	 * the fundRiskText branch toggles and, for codes 569 and 905, the spinner and agreement link.
	 */
	protected void populateView(){

		// 页面淘点
		MobclickAgent.onEvent(this, "event_sell_out_input_info");
				
		// 标题
		titleText.setText("基金赎回");
		// 银行账户
		accountText.setText(UserSession.getTitledName());
		// 赎回规则
		ruleText.setText("1.我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日处理。\n" +
				"2.由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。");
		// 账户信息
		fundShare = (QueryFundShareBean.ReturnList) getIntent().getExtras().get("returnList");
		int fundcode = Integer.parseInt(fundShare.fundcode);
		if(fundcode == 569 || fundcode == 905){
			agreementIcon.setVisibility(View.VISIBLE);
			agreementLayout.setVisibility(View.VISIBLE);
			initSellTypeSpinner();
			agreementText.append("我已阅读并接受");
			// The href value only serves to produce a URLSpan over the link text, and that span is
			// swapped out below.
			agreementText.append(Html.fromHtml("<a href=" + 7 + " ><u>"	+ "《示例公司网上直销货币基金T+0赎回业务协议》"+ "</u></a>"));
			agreementText.setMovementMethod(LinkMovementMethod.getInstance());
			CharSequence text = agreementText.getText();
			// Copies the text, clears every span on the copy, then puts an IconClickSpan over each
			// original URLSpan range, so a tap opens the agreement screen instead of following the
			// href.
			if (text instanceof Spannable) {				
				int end = text.length();
				Spannable sp = (Spannable) text;
				URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				style.clearSpans();// should clear old spans
				for (URLSpan url : urls) {
					IconClickSpan myURLSpan = new IconClickSpan(this);
					style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				agreementText.setText(style);
			}
		}

		fundNameText.setText(fundShare.fundname);
		// 可用份额
		usableShareText.setText(fundShare.usableremainshare + "份");

		// 份额种类
		shareTypeText.setText(fundShare.sharetypeName);
		// 银行帐号
		if (!TextUtils.isEmpty(fundShare.bankacco)) {
			// Shows the bank name, "-**" and the last four characters of the account, so an
			// account ending 1234 displays as the bank name followed by "-**1234".
			bankText.setText(fundShare.bankname + "-**"
					+ fundShare.bankacco.substring(fundShare.bankacco.length() - 4, fundShare.bankacco.length()));
		} else {
			bankText.setText(fundShare.bankname);
		}

		// The mode-2 button is made unclickable and grey for these codes, which is why the mode-1
		// branch of handleClick leaves its colour alone.
		if (Integer.parseInt(fundShare.fundcode) == 569 || Integer.parseInt(fundShare.fundcode) == 905) {
			secondSellModeButton.setClickable(false);
			secondSellModeButton.setTextColor(Color.GRAY);
		}

		popupView = LayoutInflater.from(this).inflate(R.layout.sell_out_popup, null);
		// The popup fills the screen; it is created unfocusable and made focusable just after.
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
		// A background drawable is set so that, together with outside-touchable, touches outside
		// the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupMask = (RelativeLayout) popupView.findViewById(R.id.mask);
		popupContent = (LinearLayout) popupView.findViewById(R.id.popupLayout);

		// A tap on the mask layer around the content closes the popup.
		popupMask.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// The no-op listener makes the content clickable, so taps on it are consumed there and do
		// not close the popup.
		popupContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		CommonUtils.setBankIcon(fundShare.bankSerial, bankLogo);
		
	}
	
	/**实时赎回规则显示*/
	protected void setRealtimeRuleText(){
		// The rule text is built in three parts: plain text, a linked rule title, then the
		// remaining text. The same span swap as in populateView is then applied.
		String content = "1.实时赎回等同于货币基金T+0赎回业务，每日最多可提交3笔T+0实时赎回申请，实时赎回单笔交易限额最高20万份、日累计限额20万份；T+0实时赎回申请一旦提交，不允许撤单。更多业务规则请阅读";
		// startIndex is the length of the first part and is only used as the href value.
		int startIndex = content.length();
		ruleText.setText(content);
		ruleText.append(Html.fromHtml("<a href=" + startIndex + " ><u>"	+ "《示例公司网上直销货币基金T+0赎回业务规则》"+ "</u></a>"));
		ruleText.append("。\n2.如遇巨额赎回（即基金遭遇超过上一日总份额10%的情形），则处理方式为“继续赎回”，当日不能全部赎回的部分推延至下一工作日。");
		ruleText.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = ruleText.getText();
		if (text instanceof Spannable) {				
			int end = text.length();
			Spannable sp = (Spannable) text;
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// As in populateView, the old spans are dropped and each link range gets a
			// RuleClickSpan, which opens the business rules screen.
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				RuleClickSpan myURLSpan = new RuleClickSpan(this);
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			ruleText.setText(style);
		}
	}

}


/** 协议链接 */
class IconClickSpan extends ClickableSpan {
	
	final SellOutInfoActivity activity;
	IconClickSpan(SellOutInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View widget) {
		// A tap on the agreement link opens the T+0 redemption agreement through
		// ActivityNavigator, passing the activity's activity field.
		ActivityNavigator.openT0RedemptionAgreement(activity.activity);
	}		
}

/** 规则链接 */
class RuleClickSpan extends ClickableSpan {
	
	final SellOutInfoActivity activity;
	RuleClickSpan(SellOutInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View widget) {
		// A tap on the rules link opens the business rules through ActivityNavigator, passing the
		// activity's activity field.
		ActivityNavigator.openBusinessRules(activity.activity);
	}		
}
