/*
 * Shows the outcome of a dividend-mode change. showResult reads isSuccess and msg from the
 * launching intent and always shows the message. It then either fills the detail block from the
 * fund, the bonus record and the old and new mode names, or hides that block. The views must be
 * bound before showResult runs, since it writes to them without checks. handleClick closes the
 * page on back, while OK sets sessionExpired before broadcasting through UserSession.
 */
package cn.com.garbeNo.dividends;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.BonusBean.Bonus;
import cn.com.garbeNo.bean.QueryFundShareBean.ReturnList;
import cn.com.garbeNo.util.UserSession;

/**
 * Result of a dividend-mode change, built from the extras that ActivityNavigator.openDividendsResult
 * puts: isSuccess, msg, bonus, type_old, type_new and returnList.
 */
public class DividendsResultActivity extends BaseActivity {
	// 结果区域
	protected LinearLayout llDividendsResult;
	protected ImageView ivDividendsResult;
	protected TextView tvDividendsResault;
	protected TextView tvDividendsResultMessage;
	// 修改详情
	protected LinearLayout llDividendsDetail;
	protected TextView tvDividendsFundNameResult;
	protected TextView tvDividendsFundMethodResult;
	protected TextView ivDividendsBonusOld;
	protected TextView ivDividendsBonusNew;
	protected TextView tvDividendsFundTradeNum;
	protected TextView tvDividendsTradeTime;
	protected TextView tvDividendsLastDay;
	// 确定
	protected Button btDividendsOK;
	// 标题栏
	protected TextView tvDividendsTime;
	protected TextView tvTitle_title;
	protected RelativeLayout rlTitle_contianer;
	protected ImageView ivDividendsLogo;
	protected ImageButton ibTitle_back;

	/**
	 * Read from the intent in showResult and kept for the lifetime of the page.
	 */
	protected boolean isSuccess;
	/**
	 * Kept as a field after showResult; on success its fundname fills the fund name row.
	 */
	protected ReturnList returnList;

	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btDividendsOK:
			// As after a sale: only home and my assets stay open, and my assets reloads.
			sessionExpired = true;
			UserSession.broadcastRootClosed3(this);
			break;
		}
	}

	protected void showResult() {
		tvTitle_title.setText("修改分红方式");
		tvDividendsTime.setText(UserSession.getTitledName());

		// A missing isSuccess extra defaults to false, so an intent without it shows the failure
		// state.
		isSuccess = getIntent().getBooleanExtra("isSuccess", false);
		String msg = getIntent().getStringExtra("msg");
		returnList = (ReturnList) getIntent().getSerializableExtra("returnList");
		tvDividendsResultMessage.setText(msg);

		// On success type_new fills both the mode row and the new-mode row, while the serial,
		// apply time and work date all come from the bonus extra.
		if (isSuccess) {
			ivDividendsResult.setBackgroundResource(R.drawable.fund_trade_success);
			tvDividendsResault.setText("修改成功");
			tvDividendsResault.setTextColor(getResources().getColor(R.color.text_color_green));
			Bonus bonus = (Bonus) getIntent().getSerializableExtra("bonus");
			String typeOld = getIntent().getStringExtra("type_old");
			String typeNew = getIntent().getStringExtra("type_new");
			tvDividendsFundNameResult.setText(returnList.fundname);
			tvDividendsFundMethodResult.setText(typeNew);
			ivDividendsBonusOld.setText(typeOld);
			ivDividendsBonusNew.setText(typeNew);
			tvDividendsFundTradeNum.setText(bonus.applyserial);
			tvDividendsTradeTime.setText(bonus.applytime);
			tvDividendsLastDay.setText(bonus.workdate);
			llDividendsDetail.setVisibility(View.VISIBLE);
		} else {
			ivDividendsResult.setBackgroundResource(R.drawable.fund_trade_fault);
			tvDividendsResault.setText("修改失败");
			tvDividendsResault.setTextColor(getResources().getColor(R.color.text_color_red));
			llDividendsDetail.setVisibility(View.GONE);
		}
	}
}
