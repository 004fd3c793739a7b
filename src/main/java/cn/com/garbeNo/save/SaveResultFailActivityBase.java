/*
 * Shows the failed result of a fund purchase and acts on the screen's buttons. initContent reads
 * the intent extras and writes into the view fields, so those fields must be set before it runs.
 * handleClick picks an action by the clicked view's id and is reached through the click listener
 * classes. The exit dialog is kept in exitDialog so that FailExitConfirmListener can close it
 * before logging out.
 */
package cn.com.garbeNo.save;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.bean.PurchaseBean.FundTrade;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

public class SaveResultFailActivityBase extends BaseActivity {
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView headerText;
	protected ImageView statusImage;
	protected RelativeLayout headerLayout;
	protected LinearLayout contentLayout;
	protected TextView statusText;
	protected TextView phoneText;
	protected TextView messageText;
	private boolean manualSaveIn;
	private boolean fromProduct;
	private FundTrade fundTrade;
	/**
	 * Assigned only by the login_layout click and read by FailExitConfirmListener, so it stays
	 * null until that click.
	 */
	AlertMessageDialog exitDialog;

	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.hotlineLayout:
				// The number is the text after the first colon, e.g. "Tel:12345" gives "12345";
				// text with no colon throws here.
				String textPhone = phoneText.getText().toString().split(":")[1];
				CallDialogHelper.showCallConfirm(
						new AlertMessageDialog(this), textPhone, SaveResultFailActivityBase.this);
				break;
			case R.id.login_layout:
				exitDialog = new AlertMessageDialog(this, "是否需要安全退出？", new FailExitConfirmListener(this), null);
				break;
			case R.id.submit_button:
				UserSession.broadcastRootClosed5(this);
				finish();
				break;
			case R.id.back_btn:
				if (fromProduct) {
					UserSession.broadcastRootClosed4(this);
				} else {
					// Only the non-product path sets the inherited sessionExpired flag before its
					// broadcast.
					sessionExpired = true;
					UserSession.broadcastRootClosed3(this);
				}
				break;
		}
	}

	protected void initContent() {
		headerText.setText(UserSession.getTitledName());
		// Both missing extras default to true, so a caller that sends neither gets the FundTrade
		// message path below.
		manualSaveIn = getIntent().getBooleanExtra("isManualSaveIn", true);
		fromProduct = getIntent().getBooleanExtra("isFromProduct", true);
		fundTrade = (FundTrade) getIntent().getSerializableExtra("FundTrade");
		String errorMsg = getIntent().getStringExtra("errorMsg");
		titleText.setText("买入结果");

		statusText.setText("买入失败");
		if (manualSaveIn) {
			// When manualSaveIn is true the FundTrade extra must be present, because its message
			// is read directly.
			messageText.setText(fundTrade.message);
		} else {
			messageText.setText(errorMsg);
		}
		backButton.setImageResource(R.drawable.selector_sure_button);
	}

	@Override
	public void onBackPressed() {
		// Mirrors the back_btn case, so the system back key routes the same way.
		if (fromProduct) {
			UserSession.broadcastRootClosed4(this);
		} else {
			sessionExpired = true;
			UserSession.broadcastRootClosed3(this);
		}
	}
}
