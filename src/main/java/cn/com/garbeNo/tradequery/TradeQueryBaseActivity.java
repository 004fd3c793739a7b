/*
 * Shows the user's trade history as a paged pull-to-refresh list. requestTrades posts the page
 * number, page size and session identity, then passes the response to handleQueryResult.
 * handleQueryResult parses it with Gson, clears trades when a refresh is pending, appends the page
 * and calls showList to rebind the adapter and the pull listener. The pull listener, the login
 * result in onActivityResult and the parser share pageIndex, refreshing, totalRecords and trades:
 * pulling down restarts at page one, and pulling up asks for the next page only while totalRecords
 * exceeds what has been requested.
 */
package cn.com.garbeNo.tradequery;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.TradeHistoryAdapter;
import cn.com.garbeNo.bean.HistoryTradeBean;
import cn.com.garbeNo.bean.HistoryTradeBean.ReturnList;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.google.gson.Gson;
import com.lantemex.AppUtils;
import com.stay.pull.lib.PullRefreshListener;
import com.stay.pull.lib.PullState;
import com.stay.pull.lib.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TradeQueryBaseActivity extends BaseActivity{
	protected PullToRefreshListView refreshListView;
	protected TextView titleView;
	protected TextView loginStatusView;
	protected ImageView logoView;
	protected ImageButton backButton;
	protected LinearLayout emptyLayout;
	protected TextView hintView;
	protected RelativeLayout loginLayout;

	/**
	 * Page numbers start at 1; the request parameter and the scroll position in showList both
	 * derive from it.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	protected TradeHistoryAdapter adapter;
	
	protected boolean loading = false;
	/**
	 * Set by a pull-down or by a successful result for request code 99; handleQueryResult consumes
	 * it by clearing trades once.
	 */
	protected boolean refreshing = false;
	/**
	 * Accumulates rows page after page; the adapter is built over this same list and item clicks
	 * index into it.
	 */
	protected ArrayList<ReturnList> trades = new ArrayList<ReturnList>();
	
	/**
	 * 处理点击事件
	 * @param view
	 */
	protected void handleClick(View view){
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
			
		case R.id.login_layout:
			// The label "登录" (login) means no user is signed in, so the login screen opens;
			// otherwise a dialog asks whether to log out.
			if("登录".equals(loginStatusView.getText())){
				UserSession.startLoginActivity(this, true);
				break;
			}
			confirmDialog = new AlertMessageDialog(this, "是否需要安全退出？", 
					new OnClickListener(){
						@Override
						public void onClick(View v) {
						// Closes the dialog before logging out.
						confirmDialog.close();
						UserSession.logout(TradeQueryBaseActivity.this);
						}
			} , null);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 处理列表请求返回的数据
	 * @param response
	 */
	
	protected void handleQueryResult(String response) {
		// Stops the refresh indicator first, so it ends even when the check or the parse below
		// fails.
		refreshListView.onRefreshComplete();
		// When the check rejects the response, nothing else happens here.
		if (CommonUtils.checkResponseSuccess(this, response)) {
			HistoryTradeBean historyTradeBean;
			try {
				historyTradeBean = new Gson().fromJson(response,
						HistoryTradeBean.class);
			} catch (Exception e) {
				showServerErrorDialog();
				Logger.logDebug("TradeQueryActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			// Accepts an empty history_trade, or one whose first entry has a non-null returnlist;
			// only the first entry is ever read.
			if (null != historyTradeBean && null != historyTradeBean.body
					&& null != historyTradeBean.body.history_trade
					&& (historyTradeBean.body.history_trade.isEmpty() || null != historyTradeBean.body.history_trade.get(0).returnlist)) {
				// refreshing makes the next page replace the list instead of being appended to it;
				// an empty page empties it.
				if (refreshing) {
					// Clearing happens only after a valid parse, so a failed refresh keeps the old
					// rows on screen.
					trades.clear();
					refreshing = false;
				}
				if (!historyTradeBean.body.history_trade.isEmpty()&&!historyTradeBean.body.history_trade.get(0).returnlist.isEmpty()) {
					@SuppressWarnings("unused")
					String dbTimeString = new SimpleDateFormat(
							"yyyy-MM-dd hh:mm:ss").format(new Date());
					// totalRecords drives the pull-up check in showList.
					totalRecords = Integer
							.parseInt(historyTradeBean.body.totalRecords);
					trades.addAll(historyTradeBean.body.history_trade.get(0).returnlist);
					showList();
				} else {
					// An empty page shows the empty layout; showList still runs so the list
					// reflects any clear made above.
					emptyLayout.setVisibility(View.VISIBLE);
					showList();
				}
			} else {
				showServerErrorDialog();
			}
		}
	}

	protected void initViews(){
		
		MobclickAgent.onEvent(this, "event_query");
		
		titleView.setText("交易查询");
		loginStatusView.setText(UserSession.getTitledName());
		// The first load uses pageIndex 1.
		requestTrades();
	}
	protected AlertMessageDialog confirmDialog;
	protected ListView listView;
	int refreshMode;
	int totalRecords;
	
	/**
	 * 向服务器发送请求得到数据
	 */
	protected void requestTrades() {
		String dbTimeString = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
				.format(new Date());
		// The progress dialog is dismissed at the end whether or not the request fails, because
		// the catch absorbs any exception.
		showProgressDialog();
		try {
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("pageIndex", pageIndex + "");
			parameters.put("pageSize", pageSize + "");
			parameters.put("identityno", UserSession.getIdNumber());
			parameters.put("identitytype", UserSession.getIdType());
			String url = "https://trade.fundapp.example/api/queryHistoryTrade.ac";
			// requestUrl is used only for the log line; the actual call posts paramsString to url.
			String requestUrl = CommonUtils.buildRequestUrl(url, parameters, CommonUtils.getAppVersion(this),
					getDeviceUuid(), UserSession.getSessionKey());
			Map<String, String> paramsString = CommonUtils.buildRequestParams(url, parameters,
					CommonUtils.getAppVersion(this), getDeviceUuid(),
					UserSession.getSessionKey());
			String responseString = FormHttpClient.requestString(url,
					paramsString);
			Logger.logInfo("TradeQueryActivity", "2.15历史交易查询：" + requestUrl);
			Logger.logInfo("TradeQueryActivity", "2.15历史交易查询json：" + responseString);
			// Parse or network errors are caught below and only logged, so the user sees no
			// message for them.
			handleQueryResult(responseString);
		} catch (Exception e) {
			AppUtils.logThrowable(e);
		}
		dismissProgressDialog();
	}

	protected void showList(){
		refreshListView
				.setOnRefreshListener(new PullRefreshListener() {
				         
					@Override
					public void onRefresh() {
						// Mode 1 restarts from page one and replaces the list; mode 2 asks for the
						// next page.
						refreshMode = PullState.currentMode;
						if (refreshMode == 1) {
							refreshing = true;
							pageIndex = 1;
							requestTrades();
							emptyLayout.setVisibility(View.GONE);
						}
						if (refreshMode == 2) {
							// Example: with pageSize 20 and pageIndex 2, 40 rows have been
							// requested; totalRecords 45 requests page 3, while 40 only stops the
							// refresh.
							if (totalRecords > (pageSize * pageIndex)) {
								pageIndex += 1;
								requestTrades();
							} else {
								refreshListView.onRefreshComplete();
							}
						}
					}
				});
		listView = refreshListView.getmListView();
		// A new adapter is built on every call, over the shared trades list.
		adapter = new TradeHistoryAdapter(this, trades);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Scrolls to the first row of the newest page: page 3 gives row 40, page 1 gives the top.
		listView.setSelection((pageIndex-1)*pageSize);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is used directly as an index into trades.
				ActivityNavigator.openTradeQueryDetail(TradeQueryBaseActivity.this, trades.get(position));
				
			}
		});
		refreshListView.onRefreshComplete();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		case 99:
			if (resultCode == RESULT_OK) {
				// A successful result for code 99 reloads from page one and replaces the list.
				refreshing = true;
				pageIndex = 1;
				requestTrades();
			}
			break;

		default:
			break;
		}
		// The superclass still receives every result, including code 99.
		super.onActivityResult(requestCode, resultCode, intent);
	}

}
