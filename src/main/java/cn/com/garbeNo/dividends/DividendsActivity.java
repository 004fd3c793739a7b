/*
 * Shows the dividend method of one fund holding and lets the user go on to change it. bindData
 * reads the serialized ReturnList from the starting intent and fills the title, header name, tip
 * text, fund name and method label. handleClick uses that same returnList, so bindData must have
 * run before any click is handled.
 */
package cn.com.garbeNo.dividends;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean.ReturnList;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

public class DividendsActivity extends BaseActivity {

	// 分红确定按钮
	protected Button btDividendsConfirm;
	protected TextView tvDividendsTime;
	// 基金名称
	protected TextView tvDividendsFundName;
	// 分红方式
	protected TextView tvDividendsFundMethod;
	// 温馨提示
	protected TextView tvDividendsTip;
	// Logo
	protected ImageView ivDividendsLogo;
	// 返回按钮
	protected ImageButton ibTitle_back;
	// title
	protected TextView tvTitle_title;
	// title上的容器
	protected RelativeLayout rlTitle_contianer;
	protected ReturnList returnList;

	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btDividendsConfirm:// 确定
			// The modify screen opens only when usableremainshare is non-empty and parses above
			// zero: "0.00" gives 0.0 and shows the no-shares dialog, while "12.5" passes;
			// non-numeric text makes parseDouble throw NumberFormatException.
			if (TextUtils.isEmpty(returnList.usableremainshare)
					|| !(Double.parseDouble(returnList.usableremainshare) > 0)) {
				new AlertMessageDialog(activity, "温馨提示", "当前无可用份额，不可修改分红方式", "确定");
				break;
			}
			ActivityNavigator.openDividendsModify(this, returnList);
			break;
		}
	}

	protected void bindData() {

		returnList = (ReturnList) getIntent().getSerializableExtra(
				"returnList");

		tvTitle_title.setText("查看分红方式");
		tvDividendsTime.setText(UserSession.getTitledName());

		String tips = "1.我们7x24小时受理您的交易申请。"
				+ "每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日处理。\n"
				+ "2.在基金分红权益登记日的前一个工作日下午三点之前变更分红方式才对本次分红有效，"
				+ "以权益登记日当天基金注册登记中心记录的分红方式为准。\n"
				+ "3.由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。";
		tvDividendsTip.setText(tips);

		tvDividendsFundName.setText(returnList.fundname);
		// melonmethod "0" is labelled dividend reinvestment; every other value, null included, is
		// labelled cash dividend.
		String method = "0".equals(returnList.melonmethod) ? "红利再投资"
				: "现金分红";
		tvDividendsFundMethod.setText(method);
	}
}
