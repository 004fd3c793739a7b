/*
 * Shows a completed redemption from the intent extras. setupViews takes the SaleBean under
 * "salebean", whose first fund_sale entry gives the apply time and trade date, along with "acco",
 * "fundname" and the "lastsum" share. handleClick switches on the view id: done and back broadcast
 * a root close, and the trade date opens the sell-result screen for that date.
 */
package cn.com.garbeNo.myassets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.bean.SaleBean;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.MoneyFormatter;
import cn.com.garbeNo.util.UserSession;

import com.umeng.analytics.MobclickAgent;

public class SellResultSuccessActivity extends BaseActivity {
	protected TextView accountText;

	protected TextView applyTimeText;
	protected ImageButton backButton;
	protected TextView fundNameText;
	protected ImageView logoImage;
	/**
	 * Set by setupViews. handleClick's trade-date case reads it again, so that case needs a
	 * non-null bean with a non-empty fund_sale.
	 */
	protected SaleBean saleBean;

	protected TextView shareText;
	protected TextView titleText;
	protected RelativeLayout titleBar;
	protected TextView tradeDateText;

	protected TextView userText;

	protected void handleClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.service_phone:
			startActivity(new Intent("android.intent.action.CALL",
					Uri.parse("tel:4000000000")));
			return;
		case R.id.sell_result_done:
			this.sessionExpired = true;
			UserSession.broadcastRootClosed3(this);
			return;
		case R.id.sell_success_trade_date:
			// The trade date opens the trade dates after it, which getTradeDate.ac takes as
			// yyyyMMdd.
			ActivityNavigator.openSellResult(this,
					this.saleBean.body.fund_sale.get(0).currentWorkdate.replace("-", ""));
			return;
		case R.id.back_btn:
		}
		UserSession.broadcastRootClosed0(this);
	}

	protected void setupViews() {
		MobclickAgent.onEvent(this, "event_sell_success");
		this.titleText.setText("赎回成功");
		this.saleBean = ((SaleBean) getIntent().getExtras().get("salebean"));
		String str = getIntent().getExtras().getString("acco");
		// With no bean, every label here stays unset; with one, fund_sale must hold at least one
		// entry.
		if (this.saleBean != null) {
			this.applyTimeText
					.setText(this.saleBean.body.fund_sale.get(0).applytime);
			this.tradeDateText
					.setText(this.saleBean.body.fund_sale.get(0).currentWorkdate);
			// lastsum is read as a double and turned into a string before MoneyFormatter, so 800.5
			// arrives as "800.5".
			this.shareText.setText(MoneyFormatter.formatAmount(getIntent()
					.getExtras().getDouble("lastsum") + "")
					+ "份");
			this.fundNameText.setText(getIntent().getExtras().getString(
					"fundname"));
			this.accountText.setText(str);
		}
	}

}
