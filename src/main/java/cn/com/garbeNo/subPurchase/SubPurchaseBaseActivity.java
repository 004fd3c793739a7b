/*
 * Drives a transfer of shares from one held fund into another. It shows the source holding,
 * fetches the eligible target funds and checks the entered share count before opening the
 * confirmation screen. loadTransferInfo reads the holding and retained-share data from the intent,
 * fills the views and calls queryTargetFunds. That method fetches JSON and passes it to
 * parseTargetFunds, which stores targetFunds and fills the spinner via showTargetFunds.
 * handleAction dispatches clicks, and on submit it runs amount checks and then risk checks,
 * stopping at the first failure with a dialog.
 */
package cn.com.garbeNo.subPurchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.BankListBean;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.bean.TargetFundsBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;
import cn.com.garbeNo.view.SumInputEditText;

import com.google.gson.Gson;
import com.lantemex.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubPurchaseBaseActivity
  extends BaseActivity
{
	/**
	 * Display text for the minimum, used only in the below-minimum message; the check itself
	 * compares against minTransferAmount, which starts at 0.
	 */
	protected String minTransferShare;
	protected String pendingText;
	protected double minTransferAmount=0;

	protected ArrayList<BankListBean.CardList> bankCards=new ArrayList<BankListBean.CardList>();
	protected ArrayList<TargetFundsBean.TargetFund> targetFunds=new ArrayList<TargetFundsBean.TargetFund>();
  protected Button fillAllButton;
  protected ImageView bankLogoView;
  protected Button submitButton;

  protected TextView bankTextView;

  /**
   * Sent to the confirmation screen and read by isFundRiskTooHigh, which dereferences it, so it
   * must be set before submit reaches the risk checks.
   */
  protected TargetFundsBean.TargetFund selectedFund;

  protected Spinner targetSpinner;
  protected ImageButton backButton;
  protected TextView titleView;
  /**
   * Kept in a field so the risk dialog listeners can close it after opening the risk screen.
   */
  protected AlertMessageDialog riskDialog;
  protected ImageView headerIcon;
  protected LinearLayout hideKeyboardLayout;
  protected TextView balanceView;
  protected QueryFundShareBean.ReturnList fundShare;
  protected TextView shareTypeView;
  protected TextView usableShareView;
  protected RelativeLayout toolbarLayout;
  protected QueryQrnhsylBean.QiriNianhuaShouyi nianhuaInfo;
  protected TextView fundNameView;
  protected TextView amountLabelView;
  protected SumInputEditText amountInput;
  protected TextView tipTextView;

  /**
   * Formats a number string to two decimals, grouping large values. Commas are stripped before
   * parsing. If the integer part, minus sign included, has seven or more characters, only that
   * part is grouped by CommonUtils.formatNumber and the decimals are dropped; otherwise
   * formatMoney gets the two-decimal string. Example: "1,234,567.891" becomes "1234567.89" with
   * the dot at index 7, so formatNumber("1234567") is returned. "12345.6" becomes "12345.60" and
   * goes to formatMoney. Empty or null input skips parsing and goes to formatMoney as is.
   */
  final String formatAmount(String paramString)
  {
    boolean havegroup = false;
    String str1 = paramString;
    if (!TextUtils.isEmpty(paramString))
    {
      double d1 = Double.parseDouble(paramString.replace(",", ""));
      NumberFormat.getInstance().setGroupingUsed(false);
      str1 = new DecimalFormat("0.00").format(d1).toString();
      if (str1.contains("."))
      {
        int j = str1.indexOf(".");
        if (j >= 7)
        {
          str1 = CommonUtils.formatNumber(str1.substring(0, j));
          havegroup = true;
        }
      }
      else
      {
        // The minus sign does not count towards the digit length
        int length = str1.contains("-") ? str1.length() - 1 : str1.length();
        if (length >= 7)
        {
          str1 = CommonUtils.formatNumber(str1);
          havegroup = true;
        }
      }
    }
    return havegroup ? str1 : CommonUtils.formatMoney(str1);
  }

  /**
   * Routes clicks by view id: the content area hides the keyboard, back finishes, fill-all copies
   * the full usable share count into the input.
   */
  protected void handleAction(View paramView)
  {
    switch (paramView.getId())
    {
      case R.id.sub_content:
      	InputMethodManager localInputMethodManager = (InputMethodManager)getSystemService("input_method");
      	localInputMethodManager.hideSoftInputFromWindow(this.amountInput.getWindowToken(), 0);
    	  break;
      case R.id.header_back_btn:
      	finish();
      	break;
      case R.id.sub_all_btn:
      	amountInput.setText(fundShare.usableremainshare);
    	  break;
      // Checks run in this order: no usable shares, empty or zero input, input above usable, input
      // below minTransferAmount, then the risk and retained-share checks. Each failure shows one
      // dialog and stops. Example: with 500 usable, an input of 600 fails the third check before
      // any risk state is read.
      case R.id.sub_submit:
    		if (Double.parseDouble(fundShare.usableremainshare)<=0)
    		{
    			new AlertMessageDialog(this,"温馨提示",fundShare.fundname+"没有可转换份额","确定");
    		}
    		else
    		{
    			if(TextUtils.isEmpty(amountInput.getText().toString())||Double.parseDouble(amountInput.getText().toString())==0){
    				new AlertMessageDialog(this,"温馨提示","输入份额不合法，请重新输入","确定");
    			}
    			else
    			{
    				if(Double.parseDouble(amountInput.getText().toString())>Double.parseDouble(fundShare.usableremainshare)){
    					new AlertMessageDialog(this,"温馨提示","单笔转换份额不得大于可用份额","确定");
    				}else
    				{
    					if(Double.parseDouble(amountInput.getText().toString())<minTransferAmount){
    						new AlertMessageDialog(this,"温馨提示","输入份额"+amountInput.getText().toString()+"份小于最小转换份额"+minTransferShare+"份，请重新输入","确定");
    					}
    					else
    					{
    						/**
    		    			 * 跳转之前先检查下风险测评状态
    		    			 */
    		    			if(!hasRiskTest()){
    		    				riskDialog = new AlertMessageDialog(activity,"您还未进行风险测评","温馨提示", "立即测评", "取消",new RiskTestRequiredListener(this), null);
    		    				return;
    		    			}
    		    			// True unless the session's expired flag is exactly "false", so a
    		    			// missing flag also leads to the expired dialog.
    		    			if(isRiskTestValid()){
    		    				riskDialog = new AlertMessageDialog(activity,"您的风险测评已过期","温馨提示", "立即测评", "取消",new RiskTestExpiredListener(this), null);
    		    				return;
    		    			}
    		    			if(isFundRiskTooHigh()){
    		    				riskDialog = new AlertMessageDialog(activity, "该基金风险等级高于您的账户风险等级","温馨提示", "继续转换", "重新测评",new ShareCheckClickListener(this), new CancelClickListener(this));
    		    				return;
    		    			}
    		    			if(keepsTooFewShares()){
    		    				new AlertMessageDialog(this,"温馨提示","转出基金"+fundShare.fundname+"保留份额小于最少保留份额"+nianhuaInfo.minshare+"份，请重新输入","确定");
    		    				return;
    		    			}
    		    			ActivityNavigator.openSubPurchaseConfirm(this.activity, fundShare, selectedFund,amountInput.getText().toString());
    					}
    				}
    			}
    		}
    	  break;
      }
    }
  
  /**
   * Does nothing unless CommonUtils.checkResponseSuccess accepts the response. A Gson failure
   * shows the server-error dialog and returns. A body with a null or empty target_fund list keeps
   * the previous targetFunds and shows a no-target-fund dialog, so the spinner is refilled only
   * for a non-empty list.
   */
  protected void parseTargetFunds(String paramString)
  {
    if (CommonUtils.checkResponseSuccess(this, paramString))
    {
    	TargetFundsBean localTargetFundsBean;
      try {
      	  localTargetFundsBean = (new Gson()).fromJson(paramString, TargetFundsBean.class);
      }catch (Exception e) {
    	  showServerErrorDialog(); 
          Logger.logDebug("SubPurchaseActivity","Gson解析数据时发生异常");
          e.printStackTrace();
          return;
      }
      if ((localTargetFundsBean != null) && (localTargetFundsBean.body != null) && (localTargetFundsBean.body.target_fund != null) && !localTargetFundsBean.body.target_fund.isEmpty())
      {
      	targetFunds=localTargetFundsBean.body.target_fund;
        showTargetFunds();
      }
      else
      {
      	new AlertMessageDialog(this.activity, "温馨提示", "没有可转入目标基金", "确定");
      }
    }
  }
  
  /**
   * Names are added in list order, so spinner position i matches targetFunds index i. When
   * targetFunds is null, the spinner gets an empty adapter and no selection listener.
   */
  protected void showTargetFunds()
  {
    ArrayAdapter localArrayAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item);
    localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    if(targetFunds!=null)
    {
    	for (TargetFundsBean.TargetFund i:targetFunds)
        {
          localArrayAdapter.add(i.fundname);
        }
        targetSpinner.setAdapter(localArrayAdapter);
        targetSpinner.setOnItemSelectedListener(new FundSelectListener(this)); 
    }
    else
    {
    	targetSpinner.setAdapter(localArrayAdapter); 
    }
  }
  
  /**
   * Must run after the views are bound. Both intent extras must be present, because fundShare is
   * dereferenced right away. The method ends by starting the target-fund query.
   */
  protected void loadTransferInfo()
  {
	    MobclickAgent.onEvent(this, "event_sell_out_input_info");
	    this.titleView.setText("转换信息填写");
	    this.balanceView.setText(UserSession.getTitledName()); 
	    this.tipTextView.setText("1.基金的转换按照转出基金的赎回费用加上转出与转入基金申购费用补差的标准收取费用。\n"
	    		                  + "2.基金转换后，转入的基金份额的持有期将自转入的基金份额被确认之日起重新开始计算。\n"
	    		                  + "3.我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日提交申请处理。\n"
	    		                  + "4.由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。");
	    
	    fundShare = (QueryFundShareBean.ReturnList)getIntent().getSerializableExtra("returnList");
	    nianhuaInfo = (QueryQrnhsylBean.QiriNianhuaShouyi)getIntent().getSerializableExtra("qiriNianhuaShouyi");
	    this.fundNameView.setText(fundShare.fundname);
	    this.shareTypeView.setText(fundShare.sharetypeName);
	    this.usableShareView.setText(CommonUtils.formatAmount(fundShare.usableremainshare) + "份");
	    // Masks the account to its last four characters: an account "0123456789" shows as bank
	    // name plus "-**6789". An account of four or fewer characters follows "-**" whole, and an
	    // empty one leaves just the bank name.
	    if (!TextUtils.isEmpty(fundShare.bankacco)) {
      if (fundShare.bankacco.length() > 4) {
    	  bankTextView.setText(fundShare.bankname + "-**" + fundShare.bankacco.substring(fundShare.bankacco.length() - 4, fundShare.bankacco.length()));
      } else {
    	  bankTextView.setText(fundShare.bankname + "-**" + fundShare.bankacco);
      }
    } else {
    	bankTextView.setText(fundShare.bankname);
    }
    CommonUtils.setBankIcon(fundShare.bankSerial, bankLogoView);
    queryTargetFunds();
  }
  
  /**
   * Performs the HTTP request on the calling thread; the subclass reaches this only through its
   * background task bridge.
   */
  protected void queryTargetFunds()
  {
    showProgressDialog();
    try
    {
    	Map<String, String> queryMap= new HashMap<String, String>();
    	queryMap.put("fundcode", fundShare.fundcode);
    	queryMap.put("sharetype", fundShare.sharetype);
    	queryMap.put("tradeacco", fundShare.tradeacco);
    	queryMap.put("businflag", "036");
    	
    	// url is built only for the log line; the request itself sends the map from
    	// buildRequestParams, built from the same query, version, device id and session key.
    	String url = CommonUtils.buildRequestUrl("https://ehome.fundservice.example/api/targetFunds.ac", queryMap, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
    	
    	Map<String, String> queryString = CommonUtils.buildRequestParams("https://ehome.fundservice.example/api/targetFunds.ac", queryMap, CommonUtils.getAppVersion(this), getDeviceUuid(), UserSession.getSessionKey());
    	
    	String json = FormHttpClient.requestString("https://ehome.fundservice.example/api/targetFunds.ac", queryString);
    	
    	Logger.logInfo("SubPurchaseActivity", "获取可转入目标基金：" + url);
        Logger.logInfo("SubPurchaseActivity", "获取可转入目标基金json：" + json);
      
      parseTargetFunds(json);
    }
    catch (Exception ex)
    {
      AppUtils.logThrowable(ex);
    }
    // Sits after the catch, so the progress dialog is dismissed whether the request succeeded or
    // threw.
    dismissProgressDialog();
  }
  
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    switch (paramInt1)
    {
    default:
    	break;
    }
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
  
  /**
   * True only for the exact string "true"; null or any other value counts as no risk test.
   */
  private boolean hasRiskTest(){
	  return "true".equals(UserSession.getRiskFlag());
  }
  
  private boolean isRiskTestValid(){
	  return !"false".equals(UserSession.getRiskExpired());
  }
  
  /**
   * A full transfer skips the retained-share rule; "1000.00" against "1000" counts as full.
   * Otherwise usable minus input must be at least minshare. Example: 1000 usable, 950 input and a
   * minshare of 100 leaves 50, which is too few.
   */
  boolean keepsTooFewShares(){
	  double amount = Double.parseDouble(amountInput.getText().toString());
	  double usable = Double.parseDouble(fundShare.usableremainshare);
	  return amount != usable && usable - amount < Double.parseDouble(nianhuaInfo.minshare);
  }
  
  /**
   * An empty fund level counts as 0, so such a fund never exceeds the user's level, while the
   * user's level is parsed as given. Example: fund 4 against user 3 returns true and shows the
   * continue-or-retest dialog.
   */
  private boolean isFundRiskTooHigh(){
	  int fundrisk = Integer.parseInt(TextUtils.isEmpty(selectedFund.fundrisklevel)?"0":selectedFund.fundrisklevel);
	  int userrisk = Integer.parseInt(UserSession.getRiskAbility());
	  return fundrisk>userrisk;
  }
}
