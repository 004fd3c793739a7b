/*
 * Shows a help screen with a back button, a login or logout entry, a hotline entry, and a list of
 * help questions. initView sets the title and background, fills the list from questions and
 * installs HelpItemClickListener, which opens a detail screen for the tapped row. handleClick
 * dispatches shared clicks by view id. The login entry either starts the login activity or shows
 * an exit confirmation, whose ExitDialogClickListener closes the stored dialog and logs out.
 * onResume refreshes the login view every time the screen comes back to the foreground.
 */
package cn.com.garbeNo.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.adapter.HelpAdapter;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

public class MoreHelpActivity extends BaseActivity {

	protected ImageButton backButton;

	protected TextView titleView;

	protected ImageView avatarView;
	protected TextView loginView;
		
	protected TextView phoneView;

	protected LinearLayout rootLayout;
	protected RelativeLayout titleBar;
	/**
	 * The array order sets the list order, and each question's index is the position
	 * HelpItemClickListener sends to the detail screen.
	 */
	protected String[] questions = {"如何开通使用远帆基金管家APP的交易功能？", "基金管家APP是否有另外收费？", 
			"远帆基金管家APP支持哪些银行卡交易？", "基金管家APP支持手机快捷开户的银行有哪些？", 
			"在基金管家APP提交的交易申请何时能确认结果？", "手机交易安全吗？",
			"忘记密码怎么办？", "什么是基金？", "什么是基金账号？", "基金专业术语", 
			"如何在远帆基金官网签约开通手机买入？", "何时开始计算收益？"};
	protected ArrayList<String> items = new ArrayList<String>();

	protected ListView helpList;
	protected HelpAdapter adapter;

	/**
	 * Keeps the exit confirmation so that ExitDialogClickListener can close it through the host.
	 */
	protected AlertMessageDialog dialog;
	
	@Override
	protected void onResume() {
		// Refreshing here, rather than only at creation, makes the entry show the current login
		// state after a return from the login screen.
		CommonUtils.updateLoginView(loginView, avatarView);
		super.onResume();
	}

	/**
	 * 通用控件点击事件监听
	 */
	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			// The label text decides the action: "登录" means no one is logged in, so the login
			// screen opens; any other text leads to the exit confirmation.
			if ("登录".equals(loginView.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				dialog = new AlertMessageDialog(this, "是否需要安全退出？", new ExitDialogClickListener(this), null);
			}
			break;
		case R.id.hotlineLayout:
			// Only the part after the first colon is used; for example "Tel:123" gives "123". Text
			// without a colon throws ArrayIndexOutOfBoundsException.
			String phone = (String) phoneView.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phone,this);
			break;
		}
	}

	/**
	 * 初始化控件群
	 */
	protected void initView() {
		titleView.setText("使用帮助");
		rootLayout.setBackgroundColor(getResources().getColor(R.color.bg_default));
		// items is appended to and never cleared, so each call to initView adds the whole question
		// set to the list again.
		for (int i=0; i<questions.length; i++) {
			items.add(questions[i]);
		}
		adapter = new HelpAdapter(activity, items);
		helpList.setAdapter(adapter);
		helpList.setOnItemClickListener(new HelpItemClickListener(this));
	}
}
