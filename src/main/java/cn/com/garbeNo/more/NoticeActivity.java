/*
 * Loads the announcement list from the server, shows it in a pull-to-refresh list, and remembers
 * which announcements were opened. loadNotices sends the request and hands the reply to
 * handleResponse, which checks it, flattens the announcement groups into the announcements list
 * and calls showList to bind that list. A pull-down sets refreshing and reloads, so the next
 * accepted non-empty reply clears the list before adding items; other loads append. Read state is
 * kept in prefs under each announcementId and is copied onto the items after every load.
 */
package cn.com.garbeNo.more;

import com.stay.pull.lib.PullState;
import com.stay.pull.lib.PullRefreshListener;
import com.lantemex.AppUtils;
import com.google.gson.Gson;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.AnnouncementAdapter;
import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.FormHttpClient;
import cn.com.garbeNo.util.Logger;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.stay.pull.lib.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 消息通知页面
 */
public class NoticeActivity extends BaseActivity {
	
	protected ImageButton backButton;											//头部更多按钮
	protected TextView titleView;												//头部标题
	protected TextView userNameView;											//用户昵称文本
	protected ImageView avatarView;												//用户头像
	protected RelativeLayout headerLayout;										//头部区域
	protected TextView versionView;												//含电话号码的文本（点击拨号）
	protected LinearLayout contentLayout;										//Body布局
	protected PullToRefreshListView refreshView;								//下拉刷新区域
	
	/**
	 * Holds PullState.currentMode from the last refresh callback; mode 1 is the only one that
	 * reloads.
	 */
	int refreshMode;															//刷新方式
	protected ListView listView;												//列表	
	protected AnnouncementAdapter adapter;										//列表的适配器
	protected ArrayList<GetAnnouncementBean.Announcement> announcements = new ArrayList<GetAnnouncementBean.Announcement>();  //消息通知实体集合
	protected AlertMessageDialog dialog;										//对话框
	/**
	 * Set by a pull-down and cleared only when a reply with a non-empty group list passes every
	 * check; at that point the old items are dropped.
	 */
	protected boolean refreshing = false;										//是否是刷新模式
	
	protected void handleClick(View v){
		switch(v.getId()){
		case R.id.login_layout:
			// The login prompt text means nobody is signed in, so the tap opens login; any other
			// label offers logout.
			if("登录".equals(userNameView.getText())){
				UserSession.startLoginActivity(this, true);							
			}else{
				//弹出与登陆按钮相同的，注销提示对话框
				dialog = new AlertMessageDialog(this,"是否需要安全退出？",new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						dialog.close();						
						UserSession.logout(NoticeActivity.this);
					}
				} ,null);
			}
			break;
		case R.id.hotlineLayout:
			//拨号
			String phone = versionView.getText().toString().split(":")[1];
			// The number is the piece between the first and second colon of the label text.
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phone,this);
			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}	
	
	/**
	 * 处理当前页面的网络回调数据
	 * @param responseJson  服务器返回的json数据 
	 */
	protected void handleResponse(String responseJson) {
		// Every answer ends the pull under way, also where the list stays as it was.
		refreshView.onRefreshComplete();
		// 检查返回数据是否为空
		if (TextUtils.isEmpty(responseJson)) {
			// A null or empty reply goes straight to the server error dialog.
			Logger.logDebug("MoreNoticeActivity", "json数据为空");
			showServerErrorDialog();
			return;
		}
		
		// 解析服务器反馈数据
		GetAnnouncementBean bean = null;
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(responseJson, GetAnnouncementBean.class);
		} catch (Exception e) {
			Logger.logDebug("MoreNoticeActivity", "Gson解析数据时发生异常");
			showServerErrorDialog();
			e.printStackTrace();
			return;
		}
		if (bean == null || bean.status == null) {
			// 服务器反馈数据为空
			showServerErrorDialog();
			return;
		}
		String resp_code = bean.status.resp_code;
		
		// A status code other than "0" returns with no dialog or toast and leaves the current list
		// on screen.
		if (!"0".equals(resp_code)) {
			return;
		}
		
		// A missing body or group list is treated like a parse failure.
		if (bean.body == null || bean.body.announs == null) {
			// 服务器反馈数据为空
			showServerErrorDialog();
			return;
		}
		// An empty group list gives a toast instead of the error dialog and leaves refreshing set,
		// so the next accepted load still clears first.
		if (bean.body.announs.isEmpty()) {
			showToast("暂无通知");//服务器反馈数据为空
			return;
		}
		
		// 下拉刷新，移除旧数据
		if (refreshing) {
			// Only after a pull-down is the list replaced; every other load appends to the items
			// already there.
			announcements.clear();
			refreshing = false;
		}
		
		int len = bean.body.announs.size();
		for (int i = 0; i < len; i++) {
			GetAnnouncementBean.Announ announ = bean.body.announs.get(i);
			// Groups with a null or empty list are skipped and the rest are added in order, e.g.
			// groups of 2, 0 and 3 items add 5.
			if (announ.announcements == null || announ.announcements.isEmpty()) {
				continue;
			}
			announcements.addAll(announ.announcements);
		}
		
		// 获取信息是否已读状态
		for (GetAnnouncementBean.Announcement announ : announcements) {
			// Every item in the list, old ones included, takes its flag from prefs keyed by
			// announcementId, defaulting to unread.
			announ.isReaded = prefs.getBoolean(announ.announcementId, false);
		}	
	
		showList();
		
	}
	
	/**
	 * 初始化页面控件，以及方法的回调
	 */
	protected void initView(){
		titleView.setText("消息通知");	
		//加载消息通知列表
		loadNotices();
	}
	
	/**
	 * 显示列表控件
	 */
	protected void showList(){
		// 设置下拉刷新回调函数
		refreshView.setOnRefreshListener(new PullRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Only a pull-down (mode 1) triggers a reload.
				refreshMode = PullState.currentMode;
				if(refreshMode == 1){
					refreshing = true;
					loadNotices();	//加载数据
				} else {
					// 通知不分页，上拉没有更多可加载
					refreshView.onRefreshComplete();
				}
			}
		});
		
		listView = refreshView.getmListView();	//获取listView
		
		// A new adapter is made on each showList call but wraps the same announcements list, so
		// earlier items stay shown.
		adapter = new AnnouncementAdapter(this,announcements);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// 标记为已读
				prefsEditor.putBoolean(announcements.get(position).announcementId, true).commit();
				// The flag was just committed to prefs under this announcementId. Setting it on
				// the item as well lets the adapter redraw at once, and the restore loop reads the
				// same key after the next load.
				announcements.get(position).isReaded = true;
				adapter.notifyDataSetChanged();
				
				Intent intent = MoreLambDetailActivityNew_.builder(activity).get();
				// The tapped announcement goes to the detail page as the "notice" extra.
				intent.putExtra("notice", announcements.get(position));
				startActivity(intent);
			}
		});
		
		// Ends any pull still in progress once the list is bound.
		refreshView.onRefreshComplete();
		
	}
	
	/**
	 * 加载网络数据
	 */
	protected void loadNotices(){
		// The progress dialog is dismissed after both the normal path and a caught exception.
		showProgressDialog();
		try {
			String reqUrl = "https://app.fund.example/api/getAnnouncements.ac";	//请求URL地址
			
			Logger.logInfo("MoreNoticeActivity", "首页：2.27获取通知信息：" + reqUrl);
			
			// The request carries no parameters and an empty session key, whether or not anyone is
			// logged in.
			String json = FormHttpClient.requestString(reqUrl, CommonUtils.buildRequestParams(reqUrl, null, CommonUtils.getAppVersion(this), getDeviceUuid(), ""));
			
			Logger.logInfo("MoreNoticeActivity", "json = " + json);
			
			handleResponse(json);	//数据处理
			
		} catch (Exception e) {
			// Network, parsing or binding exceptions all end here with the server error dialog.
			AppUtils.logThrowable(e);
			showServerErrorDialog();	//取消所有对话框
		}
		dismissProgressDialog();
	}

	/**
	 * Resuming does not reload the list; it only updates the header's login display.
	 */
	@Override
	protected void onResume(){
		//处理登陆显示问题
		CommonUtils.updateLoginView(userNameView, avatarView);		
		super.onResume();
	}

	
}
