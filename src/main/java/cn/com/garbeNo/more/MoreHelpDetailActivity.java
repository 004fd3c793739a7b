package cn.com.garbeNo.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.GetAnnouncementBean;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

/**
 * 详情页面: one text page for a help answer (isFromLamb, helpsNum), a notice (notice), or a text
 * handed over in the intent (title, nextTitle, context; about us, agreements, rules). A help
 * answer is the item helpsNum of the string array help_answers.
 */
public class MoreHelpDetailActivity extends BaseActivity {

	protected ImageButton backButton;						//头部返回按钮
	protected TextView titleText;							//头部标题
	protected RelativeLayout itemLayout;					//头部登录/注销区域
	protected ImageView arrowImage;							//用户头像
	protected TextView searchText;							//用户昵称文本（未登录时为"登录"）
	protected LinearLayout contentLayout;					//底部电话区域（点击拨号）
	protected TextView answerText;							//含电话号码的文本
	protected LinearLayout helpContainer;					//正文区域
	protected TextView nextTitleText;						//正文标题
	protected TextView contentText;							//正文
	protected ImageView logoImageView;
	protected ImageView closeImageView;

	protected AlertMessageDialog dialog;

	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.login_layout:
			if ("登录".equals(searchText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				dialog = new AlertMessageDialog(this, "是否需要安全退出？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.close();
						UserSession.logout(MoreHelpDetailActivity.this);
					}
				}, null);
			}
			break;
		case R.id.hotlineLayout:
			//拨号
			String phone = answerText.getText().toString().split(":")[1];
			CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), phone, this);
			break;
		}
	}

	/**
	 * 按启动来源显示标题和正文
	 */
	protected void initView() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String nextTitle = intent.getStringExtra("nextTitle");
		String text = intent.getStringExtra("context");
		GetAnnouncementBean.Announcement notice = intent.getParcelableExtra("notice");
		if (intent.getBooleanExtra("isFromLamb", false)) {
			text = getResources().getStringArray(R.array.help_answers)[intent.getIntExtra("helpsNum", 0)];
		} else if (notice != null) {
			title = "公告详情";
			nextTitle = notice.title;
			text = notice.content;
		}
		titleText.setText(title);
		// 关于我们 carries the same text as title and heading, so it shows no heading.
		if (intent.getBooleanExtra("isNotitle", false) || TextUtils.isEmpty(nextTitle)) {
			nextTitleText.setVisibility(View.GONE);
		} else {
			nextTitleText.setVisibility(View.VISIBLE);
			nextTitleText.setText(nextTitle);
		}
		contentText.setText(text);
	}

	@Override
	protected void onResume() {
		//处理登陆显示问题
		CommonUtils.updateLoginView(searchText, arrowImage);
		super.onResume();
	}
}
