/*
 * Shows the successful result of a purchase, subscription or regular-investment setup and handles
 * its buttons. initContent records an analytics event and reads the intent extras. It derives
 * isBusiness020 from the fund's trade-limit flag and fills the views for either the
 * manual-purchase or the regular-plan sections. For non-subscription results, handleClick's
 * login_layout case opens a more-info screen, passing extras under the keys that
 * SaveResultManualInfoActivity reads. Otherwise that case starts login or shows the exit dialog
 * that SuccessExitConfirmListener closes.
 */
package cn.com.garbeNo.save;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.GlobalFlags;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.PurchaseBean.FundTrade;
import cn.com.garbeNo.bean.QueryNetvalue.FundInfo;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

import com.umeng.analytics.MobclickAgent;

public class SaveResultSuccessActivityBase extends BaseActivity {
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView headerText;
	protected ImageView iconImage;
	protected RelativeLayout headerLayout;
	protected LinearLayout contentLayout;
	protected LinearLayout scheduleLayout;
	protected LinearLayout regularHintLayout;
	protected TextView statusText;
	protected TextView amountText;
	protected TextView tipText;
	protected TextView noticeText;
	protected TextView actionText;
	protected TextView amountLabel;
	protected TextView contactText;
	protected TextView fundNameText;
	protected TextView customerAccountText;
	protected TextView deductTypeText;
	protected TextView applyTimeText;
	protected TextView workdateText;
	protected TextView dayText;
	protected TextView scheduleDateText;
	protected Button submitButton;
	protected LinearLayout extraLayout;
	protected AlertMessageDialog exitDialog;
	private boolean manualSaveIn;
	private boolean fromProduct;
	private FundTrade fundTrade;
	private FundInfo fundInfo;
	private String sum;
	private int day;
	private String costomerAccount;
	private String tradeAccount;
	private String fundCode;
	private String callingCode;
	private String timestamp;
	private String applyTime;
	/**
	 * Derived in initContent from the Netvalue extra and left false when that extra is missing; it
	 * decides the login_layout branch and the wording.
	 */
	private boolean isBusiness020 = false;
	private boolean isQdii = false;

	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.hotlineLayout:
				String textPhone = contactText.getText().toString().split(":")[1];
				CallDialogHelper.showCallConfirm(
						new AlertMessageDialog(this), textPhone, SaveResultSuccessActivityBase.this);
				break;
			case R.id.back_btn:
				UserSession.broadcastRootClosed0(this);
				break;
			case R.id.submit_button:
				UserSession.broadcastRootClosed4(this);
				break;
			case R.id.login_layout:
				if (!this.isBusiness020) {
					Intent intent = SaveResultSuccessManualMoreInfoActivity_.intentFor(this).getIntent();
					intent.putExtra("sum", sum);
					intent.putExtra("isManualSaveIn", manualSaveIn);
					intent.putExtra("is020", isBusiness020);
					intent.putExtra("isQDII", isQdii);
					intent.putExtra("day", day);
					intent.putExtra("tradeacco", tradeAccount);
					intent.putExtra("fundcode", fundCode);
					intent.putExtra("callingcode", callingCode);
					// timestamp is passed on under the "date" key, which the follow-up screen uses
					// as the order date.
					intent.putExtra("date", timestamp);
					intent.putExtra("applyTime", applyTime);

					// isFromProduct is written in both branches, so the next screen gets this
					// screen's value rather than a missing extra.
					if (fromProduct) {
						intent.putExtra("isFromProduct", true);
					} else {
						intent.putExtra("isFromProduct", false);
					}
					startActivity(intent);
				} else if ("登录".equals(actionText.getText())) {
					UserSession.startLoginActivity(this, true);
				} else {
					exitDialog = new AlertMessageDialog(this, "是否需要安全退出？", new SuccessExitConfirmListener(this), null);
				}
				break;
		}
	}

	protected void initContent() {
		MobclickAgent.onEvent(this, "event_save_success");
		GlobalFlags.isEnabled = true;

		tradeAccount = getIntent().getStringExtra("tradeacco");
		fundCode = getIntent().getStringExtra("fundcode");
		callingCode = getIntent().getStringExtra("callingcode");
		manualSaveIn = getIntent().getBooleanExtra("isManualSaveIn", true);
		fromProduct = getIntent().getBooleanExtra("isFromProduct", true);
		fundInfo = (FundInfo) getIntent().getSerializableExtra("Netvalue");
		isQdii = getIntent().getBooleanExtra("isQDII", false);
		if (fundInfo != null) {
			// Only the "020" business flag marks a subscription; when fundInfo is present it must
			// carry a tradeLimit.
			isBusiness020 = "020".equals(fundInfo.tradeLimit.businFlag);
		}

		// Non-subscription results hide the submit button and the icon, and show a fixed header
		// instead of the user's name.
		if (!isBusiness020) {
			submitButton.setVisibility(View.GONE);
			iconImage.setVisibility(View.INVISIBLE);
			headerText.setText("  完成");
		} else {
			headerText.setText(UserSession.getTitledName());
		}

		fundTrade = (FundTrade) getIntent().getSerializableExtra("FundTrade");

		sum = getIntent().getStringExtra("sum");
		costomerAccount = getIntent().getStringExtra("costomer_account");
		day = getIntent().getIntExtra("day", 1);
		applyTime = getIntent().getStringExtra("applyTime");
		timestamp = getIntent().getStringExtra("timestamp");

		String status, date, notice;
		// The manual branch needs both the FundTrade and Netvalue extras, because it reads fields
		// of both directly.
		if (manualSaveIn) {
			date = "将从您的账户进行实时扣款";
			// kkstat "2" gives the completed status; any other value, null included, gives the
			// wording for a submitted application.
			if ("2".equals(fundTrade.kkstat)) {
				status = isBusiness020 ? "认购成功" : "申购成功";
			} else {
				status = isBusiness020 ? "认购申请成功!" : "申购申请成功!";
			}
			statusText.setText(status);

			fundNameText.setText(fundInfo.fundState.fundname);
			customerAccountText.setText(costomerAccount);
			amountText.setText(CommonUtils.formatMoney(fundTrade.applysum) + "元");
			deductTypeText.setText(fundTrade.kkstatName);
			applyTimeText.setText(applyTime);
			workdateText.setText(fundTrade.currentWorkdate);
			scheduleLayout.setVisibility(View.GONE);
		} else {
			date = "将按定投日期从您的账户进行实时扣款！";
			status = "定投设置成功";
			statusText.setText(status);
			dayText.setText("每月第" + day + "日");
			scheduleDateText.setText(applyTime);
			scheduleLayout.setVisibility(View.VISIBLE);

			notice = "1.请确保您的银行卡有足够资金，在扣款日规定时间扣款失败的，则当期定投交易失败；如连续三期扣款失败，该定期充值计划将自动终止。\n" +
					"2.如需变更、暂停、终止自动存入计划，请访问示例公司网上交易系统进行设置。";
			noticeText.setText(notice);
		}
		// The nested choice gives the subscription title or the purchase title for manual results
		// and the plan title otherwise; e.g. manual with isBusiness020 false gives 申购结果 (purchase
		// result).
		titleText.setText(manualSaveIn ? isBusiness020 ? "认购结果" : "申购结果" : "定投结果");
		amountLabel.setText(manualSaveIn ? isBusiness020 ? "认购金额:" : "申购金额:" : "存入金额:");
		tipText.setText(date);

		// The two blocks swap: the hint block shows only for regular plans, and the content block
		// only for manual purchases.
		regularHintLayout.setVisibility(manualSaveIn ? View.GONE : View.VISIBLE);
		contentLayout.setVisibility(manualSaveIn ? View.VISIBLE : View.GONE);

		backButton.setImageResource(R.drawable.selector_sure_button);
	}

	@Override
	public void onBackPressed() {
		// Back key routing depends on fromProduct, while back_btn on this screen sends a different
		// close broadcast.
		if (fromProduct) {
			UserSession.broadcastRootClosed4(this);
		} else {
			sessionExpired = true;
			UserSession.broadcastRootClosed3(this);
		}
	}
}
