/*
 * Shows the fund lists grouped by fund type, lets the user search them, and checks a chosen fund
 * before it opens a trade screen. initView either fetches the list from the server or replays the
 * JSON cached in preferences. loadFundList parses that JSON, sorts each group by fund state, fills
 * the per-type slots and the flat search list, and builds the type tabs only once. Once
 * selectedFund is set, onActivityResult for request code 99 checks the fund state. For a
 * purchasable fund, fetchYearlyIncome loads the seven-day yield and loadYearlyIncome runs the risk
 * checks before opening the save screen.
 */
package cn.com.garbeNo.product;

import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.FundTypeAdapter;
import cn.com.garbeNo.bean.FundValSelect;
import cn.com.garbeNo.bean.FundValSelect.FundTypeList;
import cn.com.garbeNo.bean.QueryNetvalue.FundInfo;
import cn.com.garbeNo.bean.QueryNetvalue.FundState;
import cn.com.garbeNo.bean.QueryNetvalue.TradeList;
import cn.com.garbeNo.bean.QueryQrnhsylBean;
import cn.com.garbeNo.bean.QueryQrnhsylBean.QiriNianhuaShouyi;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品中心
 * 
 * 
 */
public class ProductActivity extends BaseActivity{
	/** 默认的基金类型--股票型 */
	protected String defaultFundType = "股票型";
	/** 默认选中的基金类型 0--股票型 */
	protected String defaultTypeKey = "0";
	/** 基金搜索框 */
	protected EditText searchInput;
	/** 清空搜索框按钮 */
	protected ImageView clearIcon;
	/** 基金类型导航栏控件集合 */
	protected ArrayList<TextView> tabViews = new ArrayList<TextView>();
	/** 基金类型名称 */
	protected TextView tabLabel;
	/** 基金类型菜单构建计数, 菜单只在首次加载时构建 */
	protected int loadCount = 1;
	
	/** 基金搜索提醒面板 */
	protected LinearLayout searchPanel;
	/** 搜索图标 */
	protected ImageView searchIcon;
	/** 导航和搜索库容器 */
	protected RelativeLayout searchContainer;
	/** 基金类型名称数组 */
	protected String[] fundTypeNames = {"股票型","指数型","混合型","债券型","货币型","QDII","短期理财","封闭式"};
	/** 键盘管理器 */
	protected InputMethodManager inputMethodManager;
	
	/** 基金类型左右滚动试图 */
	protected HorizontalScrollView tabScrollView;	
	/** 基金类型控件容器 */
	protected LinearLayout tabContainer;
	/** 底部消息展示区域容器 */
	protected LinearLayout bottomBar;
	/** 底部模拟跳板 */
	protected LinearLayout footerLayout;
	
	/** 标题 */
	protected TextView titleText,subtitleText;
	/** 标题栏按钮 */
	protected ImageButton titleButton;
	/** 标题栏 */
	protected RelativeLayout titleBar;
	/** 基金类型中所有基金信息的列表 供本地搜索加载列表使用 */
	protected ArrayList<FundTypeList> allFunds = new ArrayList<FundTypeList>();
	/** 与基金类型index对应的基金列表 */
	protected ArrayList<FundTypeList>[] groupedFunds = new ArrayList[fundTypeNames.length];
	/** 与基金类型key对应的基金类型index */
	protected Map<String , String> typeIndexMap = new HashMap<String , String>();
	
	/** 右侧的星星 */
	protected ImageView menuIcon;
	
	/** 基金类型所持有的基金列表 */
	protected ArrayList<FundTypeList> typeFunds = new ArrayList<FundTypeList>();
	/** 展示的基金列表 供搜索时用户过滤搜索功能展示使用(根据筛选用户输入的关键字来刷新列表 */
	protected ArrayList<FundTypeList> displayedFunds = new ArrayList<FundTypeList>();
	/** 被选中的基金信息 */
	protected FundTypeList selectedFund;
	/** 基金类型子项布局适配器 */
	protected FundTypeAdapter fundAdapter;
	/** 基金类型子项布局列表 */
	protected ListView fundListView;
	/** 提醒弹窗 */
	protected AlertMessageDialog messageDialog;
	
	/** 基金是否可购买 true 可购买 */
	protected boolean canPurchase = false;
	/** 基金是否可定投 true 可定投 */
	protected boolean canSubscribe = false;
	
	/** 用户基金信息 */
	protected FundInfo fundTradeInfo;
	/** 七日年化收益率 */
	protected QiriNianhuaShouyi yearlyIncome;
	/** 存储基金相关信息的字符串集合 */
	protected ArrayList<String> stateNames = new ArrayList<String>();
	@Override
	protected void onStart(){
		
		super.onStart();
		// oldDate holds the time of the last server fetch in milliseconds. It is written only when
		// loadFundList runs with disCache true, and its default "0" forces a fetch. 600000 ms is
		// ten minutes, so a stamp that is 700000 ms old triggers a new request when the screen
		// starts again.
		String oldDate=prefs.getString("oldDate", "0");
		if(Long.parseLong(this.timestamp())-Long.parseLong(oldDate)>600000){
			this.fetchFundList();
		}
		
	}
	private boolean isRiskAssessed() {
		String riskFlag = UserSession.getRiskFlag();
		// Only the exact string "true" counts as assessed; null or any other value means not
		// assessed.
		return "true".equals(riskFlag) ? true : false;
	}

	private boolean isRiskExpired() {
		String expired = UserSession.getRiskExpired();
		// The default is the reverse of isRiskAssessed: only the exact string "false" counts as
		// current, so null or any other value is treated as expired.
		return "false".equals(expired) ? false : true;
	}

	private boolean isRiskTooHigh() {
		String fundRiskLevel = this.yearlyIncome.fundrisklevel;
		// An empty fund risk level becomes 0. The fund level and the customer level must both be
		// integer strings, or parseInt throws.
		fundRiskLevel = TextUtils.isEmpty(fundRiskLevel) ? "0" : fundRiskLevel;
		int level = Integer.parseInt(fundRiskLevel);
		int customerRiskLevel = Integer.parseInt(UserSession.getRiskAbility());
		// The comparison is strictly greater, so a level 3 fund passes for a level 3 customer and
		// a level 4 fund does not.
		return level > customerRiskLevel ? true : false;
	}
	/**
	 * 判断改基金是否可以购买
	 * @return
	 * 	  true 可购买	false 不可购买
	 */
	final boolean isPurchasable() {
		//默认不可购买
				canPurchase = false;
				// 基金状态为空时默认为0
				if (TextUtils.isEmpty(selectedFund.fundstate)) {
					// The default is written back into selectedFund, so later checks also see "0".
					selectedFund.fundstate = "0";
				}
				// Purchase needs state 0, 1, 6 or 9. The result is kept in canPurchase, which
				// loadYearlyIncome passes on to the save screen.
				boolean isConditionCanBuy = "0".equals(selectedFund.fundstate)
						|| "1".equals(selectedFund.fundstate)
						|| "6".equals(selectedFund.fundstate)
						|| "9".equals(selectedFund.fundstate);
				if (isConditionCanBuy) {
					canPurchase = true;
				}
				return canPurchase;
	}

	/**
	 * 判断基金是否可以定投(在不可购买的前提下判断)
	 * @return
	 * true 则可定投 false 是不可定投
	 */	
	final boolean isSubscribable() {
		// The reset comes first, so the previous fund's result never carries over.
		canSubscribe = false;
		// 基金状态为空时默认为0
		if (TextUtils.isEmpty(selectedFund.fundstate)) {
			selectedFund.fundstate = "0";
		}
		// Subscription allows a wider set of states than purchase, so every purchasable state is
		// also subscribable. For example, state 5 is subscribable but not purchasable.
		boolean isConditionCanBuy = "0".equals(selectedFund.fundstate)
				|| "1".equals(selectedFund.fundstate)
				|| "5".equals(selectedFund.fundstate)
				|| "6".equals(selectedFund.fundstate)
				|| "7".equals(selectedFund.fundstate)
				|| "8".equals(selectedFund.fundstate)
				|| "9".equals(selectedFund.fundstate);
		
		if (isConditionCanBuy) {
			canSubscribe = true;
		}
		return canSubscribe;
	}
	
	/**
	 * 根据基金状态将基金进行升序排列
	 * @param fundList
	 * 			基金列表
	 * @return
	 * 			已按照基金的状态进行排序的基金列表
	 */
	protected ArrayList<FundTypeList> sortFundsByState(ArrayList<FundTypeList> fundList){
		// Copying into an array lets the sort swap items in place while the caller's list stays in
		// its order.
		ArrayList<FundTypeList> arr = new ArrayList<FundTypeList>();
		FundTypeList[] funds = new FundTypeList[fundList.size()];
		for (int i = 0; i < fundList.size(); i++) {
			funds[i] = fundList.get(i);
		}
		// This is a bubble sort: after pass i the i+1 largest states sit at the end, so the inner
		// bound shrinks by one each pass. An empty list skips both loops and returns an empty
		// list.
		for (int i = 0; i < fundList.size() - 1; i++) {
			for (int j = 0; j < fundList.size() - i - 1; j++) {
				// An empty fundstate counts as 0; any other must be a numeric string, or parseInt
				// throws. Items swap only
				// when strictly greater, so equal states keep server order; for example, states
				// 1,0,1 become 0,1,1.
				if ((TextUtils.isEmpty(funds[j].fundstate) ? 0 : Integer.parseInt(funds[j].fundstate)) > (TextUtils.isEmpty(funds[j+1].fundstate) ? 0 : Integer.parseInt(funds[j+1].fundstate))) {
					FundTypeList tmp = funds[j];  
			        funds[j] = funds[j+1];  
			        funds[j+1] = tmp;  
				}
			}
		}
		for (int i = 0; i < funds.length; i++) {
			arr.add(funds[i]);
		}
		return arr;
	}
	
	protected void handleClick(View v) {
		switch (v.getId()) {
		
		case R.id.back_btn:
			//关闭输入法
			InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard tied to the search box before the screen closes.
			manager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			this.finish();
			break;
		case R.id.login_layout:
				// Toggles the search panel. Closing it also clears the query and hides the
				// keyboard, so reopening starts with an empty box.
				if(searchPanel.isShown()){
					searchPanel.setVisibility(View.GONE);
					searchInput.setText("");
					InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					input.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
					
				}else{
					searchPanel.setVisibility(View.VISIBLE);
				}
			break;
		case R.id.fund_search_icon:
			// An empty query shows a prompt instead of filtering; the keyboard is hidden in both
			// cases.
			if(!TextUtils.isEmpty(searchInput.getText().toString())){
				this.filterFunds(searchInput.getText().toString());
			}else{
				new AlertMessageDialog(activity, "温馨提示", "请输入基金代码或基金名称", "确定");
			}
			inputMethodManager.hideSoftInputFromWindow(searchInput
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		default:
			break;
		}
		
	}
	
	protected void loadFundList(String json, boolean disCache) {
		// On a failed check, nothing is cached and the current list and adapter stay as they are.
		boolean checkResponseSuccess = CommonUtils.checkResponseSuccess(this, json);
		if (!checkResponseSuccess) {
			return;
		}
		
		FundValSelect fundValSelect = null;
		try {
			Gson gson = new Gson();
			fundValSelect = gson.fromJson(json, FundValSelect.class);
		} catch (Exception e) {
			showServerErrorDialog();
			Logger.logDebug("ProductActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		// A missing body or type list counts as a server error, while an empty type list only
		// shows a toast. In both cases neither the cache nor the lists change.
		if (fundValSelect == null || fundValSelect.body == null || fundValSelect.body.fund_type_all == null) {
			showServerErrorDialog();
			return;
		}else if(fundValSelect.body.fund_type_all.isEmpty()){
			showToast("暂无数据");
			return;
		}
			
		
		// The raw JSON is cached before the lists are rebuilt. Only fresh server data (disCache
		// true) stamps oldDate and commits, so replaying the cache leaves its age unchanged.
		prefsEditor.putString("ProductJson", json);
		if (disCache) {
			//提交缓存
			prefsEditor.putString("oldDate", this.timestamp());
			prefsEditor.commit();
		}
		
		// Only the flat search list is cleared here. The groupedFunds slots are replaced one per
		// type in server order, so slot i holds the i-th type returned.
		allFunds.clear();
		
		int typeCount = fundValSelect.body.fund_type_all.size();
		for (int i = 0; i < typeCount; i++) {
			
			groupedFunds[i] = new ArrayList<FundTypeList>();
			groupedFunds[i].addAll(sortFundsByState(fundValSelect.body.fund_type_all.get(i).fundTypeList));
			allFunds.addAll(groupedFunds[i]);
			// Maps the server's type key to its slot; for example, if type 4 arrives third, "4"
			// maps to "2".
			typeIndexMap.put(fundValSelect.body.fund_type_all.get(i).type+"", i+""); 
		}
		
		//默认加载股票型基金
		typeFunds.clear();
		// The first group shown is the slot mapped from type key "0", which need not be slot 0.
		int index = Integer.parseInt(typeIndexMap.get(defaultTypeKey).toString());
		typeFunds.addAll(groupedFunds[index]);
		
		// displayedFunds is the list handed to the adapter, so filterFunds can change its contents
		// and notify the same adapter.
		displayedFunds.clear();
		displayedFunds.addAll(typeFunds);
		
		// A new adapter and new listeners, each given this activity, are created on every load.
		fundAdapter = new FundTypeAdapter(activity, displayedFunds, defaultFundType);
		
		fundAdapter.setTypeSelectListener(new FundTypeCallback(this));
		fundAdapter.setTypeActionListener(new FundTypeSelectListener(this));
		
		fundListView.setAdapter(fundAdapter);
		// loadCount starts at 1 and buildTabs raises it, so the tabs and the search text watcher
		// are added only once, even when the list reloads from onStart.
		if (loadCount <= 1) {

			this.buildTabs();
		}

	}
	
	/**
	 * 获取七日年化收益率
	 * @param json
	 */
	protected void loadYearlyIncome(String json) {
		boolean checkResponseSuccess = CommonUtils.checkResponseSuccess(this, json);
		if (!checkResponseSuccess) {
			return;
		}
		
		QueryQrnhsylBean queryQrnhsylBean = null;
		try {
			Gson gson = new Gson();
			queryQrnhsylBean = gson.fromJson(json, QueryQrnhsylBean.class);
		} catch (Exception e) {
			showServerErrorDialog();
			Logger.logDebug("ProductActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		
		if (queryQrnhsylBean == null 
				|| queryQrnhsylBean.body == null
				|| queryQrnhsylBean.body.qiri_nianhua_shouyi == null) {
			
			showServerErrorDialog();
			return;
		}
		
		// Kept in a field because isRiskTooHigh reads the fund risk level from it.
		this.yearlyIncome = queryQrnhsylBean.body.qiri_nianhua_shouyi;
		
		// The trade info for the save screen joins the selected fund's name, code and type with
		// the net value, business flag and share type from the yield response.
		fundTradeInfo = new FundInfo();
		FundState fundState = new FundState();
		TradeList tradeLimit = new TradeList();
		fundState.fundname = selectedFund.fundname;
		fundState.fundcode = selectedFund.fundcode;
		fundState.fundtype = selectedFund.fundtype;
		fundState.pernetvalue = yearlyIncome.pernetvalue;
		tradeLimit.businFlag = yearlyIncome.businflag;
		tradeLimit.shareType = yearlyIncome.sharetype;
		tradeLimit.fundCode = selectedFund.fundcode;
		fundTradeInfo.fundState = fundState;
		fundTradeInfo.tradeLimit = tradeLimit;
		
		// The risk checks run in a fixed order: assessed, then expired, then risk level. The first
		// check that fails shows its dialog and stops, and only a fund passing all three opens the
		// trade screen. Both states go to the save screen, which offers the other tab by them.
		this.isSubscribable();
		// isSubscribable has already run above, so canSubscribe is current for the openSave call
		// in either branch.
		if (this.isPurchasable()) {
			
			if (!this.isRiskAssessed()) {
				messageDialog = new AlertMessageDialog(activity,
						"您还未进行风险测评", "温馨提示", "立即测评", "取消",
						new PrimaryFlagOnRefreshClickListener(this), null);
				return;
			}
			
			if (this.isRiskExpired()) {
				messageDialog = new AlertMessageDialog(activity, "您的风险测评已过期",
						"温馨提示", "立即测评", "取消",
						new SecondaryFlagOnRefreshClickListener(this), null);
				return;
			}

			if (this.isRiskTooHigh()) {
				messageDialog = new AlertMessageDialog(activity,
						"该基金风险等级高于您的账户风险等级", "温馨提示", "继续购买", "重新测评",
						new FlagOnWithArgsClickListener(this),
						new TertiaryFlagOnRefreshClickListener(this));
				return;
			}
			
			// The second argument is true in this purchase branch and false in the subscription
			// branch below. canPurchase and canSubscribe are passed as computed.
			ActivityNavigator.openSave(activity, true, fundTradeInfo, true, canPurchase, canSubscribe);

		}else if(this.isSubscribable()) {
			
			// Runs the same three checks in the same order as the purchase branch, with its own
			// listeners.
			if (!isRiskAssessed()) {
				messageDialog = new AlertMessageDialog(activity, "您还未进行风险测评",
						"温馨提示", "立即测评", "取消",
						new QuaternaryFlagOnRefreshClickListener(this), null);
				return;
			}
			
			if (isRiskExpired()) {
				messageDialog = new AlertMessageDialog(activity, "您的风险测评已过期",
						"温馨提示", "立即测评", "取消",
						new QuinaryFlagOnRefreshClickListener(this), null);
				return;
			}
			
			if (isRiskTooHigh()) {
				messageDialog = new AlertMessageDialog(activity,
						"该基金风险等级高于您的账户风险等级", "温馨提示", "继续购买", "重新测评",
						new FlagOffWithArgsClickListener(this),
						new AcceptClickListener(this));
				return;
			}
			
			ActivityNavigator.openSave(activity, false, fundTradeInfo, true, canPurchase, canSubscribe);

		} else {
			// Reached when the state allows neither purchase nor subscription. Here the state name
			// comes from the yield response, not from selectedFund.
			new AlertMessageDialog(activity, "温馨提示", "当前基金状态为"
					+ yearlyIncome.fundstateName + ",不可进行交易", "确定");
		}
		
		
		
		
	}
	
	/**
	 * 根据用户输入的关键字过滤基金列表
	 * @param se
	 * 		用户输入的关键字
	 */
	protected void filterFunds(String se){
		ArrayList<FundTypeList> resultSet = new ArrayList<FundTypeList>();
		// Searches allFunds, so results cover every fund type, not just the current tab.
		for (int i = 0; i < allFunds.size(); i++) {
			// The code and name are joined before matching, so a query that spans both also
			// matches; for example, code 000001 and name Growth match "01Gr". The match is
			// case-sensitive, and a null code or name is appended as the text "null".
			StringBuffer sb = new StringBuffer();
			String fundCode = allFunds.get(i).fundcode;
			String fundName = allFunds.get(i).fundname;
			sb.append(fundCode).append(fundName);
			if(sb.toString().contains(se)){
				resultSet.add((FundTypeList)allFunds.get(i));
			}
		}
		// A non-empty result replaces the displayed list and hides the search container and the
		// tabs. No match leaves the previous list as it is, but hides it and the tabs and shows
		// the search container.
		if(resultSet.size()>0){
			displayedFunds.clear();
			displayedFunds.addAll(resultSet);
			// 基金类型子项布局适配器
			fundAdapter.notifyDataSetChanged();
			searchContainer.setVisibility(View.GONE);//当搜索结果不为空的时候 搜索面板消失 显示基金列表
			fundListView.setVisibility(View.VISIBLE);
			tabScrollView.setVisibility(View.GONE);
			
		}else{
			searchContainer.setVisibility(View.VISIBLE);
			fundListView.setVisibility(View.GONE);
			tabScrollView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 根据基金的type获取基金类型名称
	 * @param typeKey
	 * 			基金的type
	 * @return
	 * 			基金类型的String
	 */
	protected String getTypeName(String typeKey){
		String typeName = "";
		// Server type keys do not follow the order of fundTypeNames, so each key is mapped by
		// hand; for example, key 3 gives index 5 (QDII). Keys outside 0 to 7 return an empty
		// string, and a non-numeric key makes parseInt throw.
		switch (Integer.parseInt(typeKey)) {
		case 0:
			typeName = fundTypeNames[0];//股票型
			break;
		case 1:
			typeName = fundTypeNames[2];//混合型
			break;
		case 2:
			typeName = fundTypeNames[3];//债券型
			break;
		case 3:
			typeName = fundTypeNames[5];//QDII
			break;
		case 4:
			typeName = fundTypeNames[4];//货币型
			break;
		case 5:
			typeName = fundTypeNames[7];//封闭式
			break;
		case 6:
			typeName = fundTypeNames[1];//指数型
			break;
		case 7:
			typeName = fundTypeNames[6];//短期理财
			break;
		}
		return typeName;
	}

	protected void initView() {
		// Records an analytics event each time the view is set up.
		MobclickAgent.onEvent(this, "event_product");
		titleText.setText("产品中心");
		titleBar.setVisibility(View.VISIBLE);
		menuIcon.setBackgroundResource(R.drawable.product_title_star_icon);
		
		//初始化键盘管理器
		inputMethodManager = (InputMethodManager) this.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		
		// Uses the cached JSON when it is under 600000 ms old and not empty. Otherwise, or when no
		// cache exists, it fetches from the server.
		fundListView = (ListView) findViewById(R.id.product_fund_list);
		String oldDate=prefs.getString("oldDate", "0");
		if((Long.parseLong(this.timestamp())-Long.parseLong(oldDate))>600000){
			this.fetchFundList();
		}else{
			String productJson = prefs.getString("ProductJson", "");
			if(TextUtils.isEmpty(productJson)){
				this.fetchFundList();
			}else{
				this.loadFundList(productJson, false);
			}
		}
	}

	protected void fetchFundList() {
		this.showProgressDialog();
		// No query parameters are sent for the fund list; params stays null for both the logged
		// URL and the request.
		Map<String, String> params = null;
		
		try {
			String url = CommonUtils.buildRequestUrl("https://api.example/app/fundvalselect.ac",
					params, CommonUtils.getAppVersion(this),
					getDeviceUuid(), "");
			
			// The response string is returned directly and parsed at once. The URL built above is
			// used only in the log line.
			String productReq = FormHttpClient.requestString("https://api.example/app/fundvalselect.ac",
					CommonUtils.buildRequestParams("https://api.example/app/fundvalselect.ac", params,
							CommonUtils.getAppVersion(this), getDeviceUuid(),
							UserSession.getSessionKey()));
			
			//日志输出返回的数据
			Logger.logInfo("ProductActivity", "产品首页：2.2A 产品净值查询 " + url);
			Logger.logInfo("ProductActivity", "json = " + productReq);
			loadFundList(productReq, true);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		// Called outside the try, so the progress dialog closes even when the request or parsing
		// throws.
		this.dismissProgressDialog();
	}
	
	protected void fetchYearlyIncome() {
		this.showProgressDialog();
		Map<String, String> params = null;
		try {
			 params = new HashMap<String, String>();
			// 基金代码
			 params.put("fundcode", selectedFund.fundcode.toString());
			String url = CommonUtils.buildRequestUrl("https://api.example/app/queryQrnhsyl.ac",
					params, CommonUtils.getAppVersion(this),
					getDeviceUuid(), "");
			
			// Unlike fetchFundList, the last argument to buildRequestParams here is an empty
			// string rather than UserSession.getSessionKey().
			String qirinianhua = FormHttpClient.requestString("https://api.example/app/queryQrnhsyl.ac",
					CommonUtils.buildRequestParams("https://api.example/app/queryQrnhsyl.ac", params,
							CommonUtils.getAppVersion(this), getDeviceUuid() ,
							""));
			
			//日志输出返回的数据
			Logger.logInfo("ProductActivity", "获取七日年化收益率 " + url);
			Logger.logInfo("ProductActivity", "获取七日年化收益率json = " + qirinianhua);
			loadYearlyIncome(qirinianhua);
			
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		this.dismissProgressDialog();
	}
	
	/**
	 * 构建基金类型菜单
	 */
	protected void buildTabs() {
		// Raised before the tabs are built, so any later load sees a count above 1 and skips this
		// method.
		loadCount += 1;
		for (int i = 0; i < fundTypeNames.length; i++) {
			View v = View.inflate(this, R.layout.product_tab_item, null);

			tabLabel = (TextView) v.findViewById(R.id.product_tab_title);
			tabLabel.setText(fundTypeNames[i]);
			// The first tab starts highlighted (tab_ed colour, 16sp); the others use tab_normal at
			// 14sp.
			if (i == 0) {
				tabLabel.setTextColor(getResources().getColor(R.color.tab_ed));
				tabLabel.setTextSize(16);
			} else {
				tabLabel.setTextColor(getResources()
						.getColor(R.color.tab_normal));
				tabLabel.setTextSize(14);
			}
			tabLabel.setOnClickListener(new TabClickListener(this, i));

			tabContainer.addView(v);

			// tabViews keeps the labels in tab order, so index i matches fundTypeNames[i] and the
			// index given to TabClickListener.
			tabViews.add(tabLabel);
		}
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch (requestCode) {
		case 99:
			switch (resultCode) {
			case RESULT_OK:
				// A purchasable fund goes on to fetch the yield and run the risk checks. Otherwise
				// the dialog names the state from selectedFund and says whether only subscription
				// or no trading at all is possible.
				if(isPurchasable()){//基金状态可购买
					fetchYearlyIncome();
				}else if(isSubscribable()){//不可购买时判断可否进行定投
					new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
							+ selectedFund.fundstatename + "】,可进行定投操作,不可进行认/申购操作", "确定");
				}else{//当基金既不可购买又不可定投时,基金为不可交易状态
					new AlertMessageDialog(activity, "温馨提示", "当前基金状态为【"
							+ selectedFund.fundstatename + "】,不可进行交易", "确定");
				}
				break;
			}
			break;
		}
		// The superclass is called for every request and result code, after any handling above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed(){
		//关闭软键盘
		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		super.onBackPressed();
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a touch down reaches the activity, the keyboard is hidden, but only if a focused
		// view with a window token exists. The event still goes to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (ProductActivity.this.getCurrentFocus() != null
					&& ProductActivity.this.getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(this
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
	private String timestamp() {
		// Milliseconds since the epoch as a string, the same form stored under oldDate, so both
		// parse to longs and can be subtracted.
		String stamp = new Date().getTime() + "";
		return stamp;
	}
}
