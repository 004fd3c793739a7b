/*
 * Shows the outcome of a fund conversion from intent extras. On success it shows the serial, apply
 * time, work date and source and target fund details. On failure it shows the server message, the
 * current time and placeholder text. The result button and both back paths leave through
 * UserSession broadcasts, and which broadcast the button sends depends on isSuccess.
 */
package cn.com.garbeNo.subPurchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.QueryFundShareBean;
import cn.com.garbeNo.bean.SaleBean;
import cn.com.garbeNo.bean.TargetFundsBean;
import cn.com.garbeNo.util.DateUtil;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;

import com.umeng.analytics.MobclickAgent;

public class SubPurchaseResultActivity extends BaseActivity {
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView timeText;
	protected ImageView bannerIcon;
	protected ImageView titleIcon;
	protected RelativeLayout headerLayout;
	protected ImageView statusIcon;//状态图标
	protected TextView statusText;//状态
	protected TextView messageText;//提示信息
	protected TextView serialText;//受理
	protected TextView applyTimeText;//申请时间
	protected TextView workDateText;//工作日
	protected Button continueButton;//转换
	protected LinearLayout detailLayout;
	protected LinearLayout detailsLayout;//转换详情
	protected TextView sourceFundNameText;//赎回基金名称
	protected TextView sourceShareTypeText;//赎回基金份额类型
	protected TextView amountText;//赎回转换金额
	protected TextView targetFundNameText;//转换到基金名称
	protected TextView targetShareTypeText;//转换到基金份额类型
	protected boolean isSuccess;//成功
	protected String message;//消息
	protected String applyAmount;//金额

	protected SaleBean.Body.FundSale fundSale;
	protected QueryFundShareBean.ReturnList sourceFund;
	protected TargetFundsBean.TargetFund targetFund;
	/**
	 * The header back button sends broadcastRootClosed0. The result button sets sessionExpired and
	 * sends broadcastRootClosed3 on success, without finishing this screen. On failure it sends
	 * broadcastRootClosed6 and then finishes this screen.
	 */
	protected void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.header_back_btn: // 返回
			UserSession.broadcastRootClosed0(this);
			break;
		case R.id.result_btn_to_purchase:// 继续转换/再次尝试
			if (isSuccess) {
				sessionExpired = true;
				UserSession.broadcastRootClosed3(this);
			} else {
				UserSession.broadcastRootClosed6(activity);
				finish();
			}
			break;
		default:
			break;
		}
	}
	protected void initViews() {
		titleText.setText("转换结果");
		timeText.setText(UserSession.getTitledName());
		backButton.setImageResource(R.drawable.title_home_icon);
		// A missing isSuccess extra defaults to false, which shows the failure layout.
		isSuccess = getIntent().getBooleanExtra("isSuccess", false);
		message = getIntent().getStringExtra("msg");
		applyAmount = getIntent().getStringExtra("applysum");
		fundSale = (SaleBean.Body.FundSale) getIntent().getSerializableExtra("fundSale");
		targetFund = (TargetFundsBean.TargetFund) getIntent().getSerializableExtra("targetFund");
		sourceFund = (QueryFundShareBean.ReturnList) getIntent().getSerializableExtra("returnList");

		// The success branch dereferences fundSale, sourceFund and targetFund, so all three extras
		// must be present. The failure branch reads only msg.
		if (isSuccess) {
			MobclickAgent.onEvent(this, "event_sell_success");
			statusIcon.setBackgroundResource(R.drawable.fund_trade_success);
			statusText.setText("成功");
			statusText.setTextColor(getResources().getColor(
					R.color.text_color_green));
			messageText.setText("您的基金转换申请已成功提交");
			serialText.setText(fundSale.applyserial);
			applyTimeText.setText(fundSale.applytime);
			workDateText.setText(fundSale.currentWorkdate);
			detailsLayout.setVisibility(View.VISIBLE);
			sourceFundNameText.setText(sourceFund.fundname);
			sourceShareTypeText.setText(sourceFund.sharetypeName);
			amountText.setText(MoneyFormatter.formatAmount(applyAmount)+"份");
			targetFundNameText.setText(targetFund.fundname);
			targetShareTypeText.setText(targetFund.sharetypeName);
			bannerIcon.setBackgroundResource(R.drawable.fund_success);
			continueButton.setText("继续转换");
		} else {
			statusIcon.setBackgroundResource(R.drawable.fund_trade_fault);
			statusText.setText("交易失败，请重新下单");
			statusText.setTextColor(getResources().getColor(R.color.text_color_red));
			messageText.setText(message);
			serialText.setText("错误返回无此数据");
			applyTimeText.setText(DateUtil.getCurrentDateTime());
			workDateText.setText("错误返回无此数据");
			// INVISIBLE keeps detailLayout's space in the layout, while GONE removes detailsLayout
			// entirely.
			detailLayout.setVisibility(View.INVISIBLE);
			detailsLayout.setVisibility(View.GONE);
			continueButton.setText("再次尝试");
		}
	}
	/**
	 * 重写返回
	 */
	public void onBackPressed() {
		// Does not call super, so the back key sends the same broadcast as the header back button
		// and does not finish this activity directly.
		UserSession.broadcastRootClosed0(this);
	}
}
