/*
 * Shows why a sale failed, using the "msg" extra, and routes clicks by view id. The service phone
 * view dials, and the login label logs in or asks to log out. The submit button sets
 * sessionExpired and calls broadcastRootClosed7, and back falls through to broadcastRootClosed0.
 */
package cn.com.garbeNo.myassets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

public class SellResultFailBaseActivity extends BaseActivity {
	protected Button button;
	protected ImageButton backButton;
	protected AlertMessageDialog confirmDialog;
	protected ImageView logoImage;
	protected TextView messageText;
	protected RelativeLayout titleBar;
	protected TextView titleText;
	protected TextView userText;
	protected void handleClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.service_phone:
			startActivity(new Intent("android.intent.action.CALL",
					Uri.parse("tel:4000000000")));
			return;
		case R.id.login_layout:
			// The label text picks the action: the login screen, or the logout confirmation, whose
			// button is SellResultFailConfirmListener.
			if ("登录".equals(this.userText.getText())) {
				UserSession.startLoginActivity(this, true);
				return;
			}
			this.confirmDialog = new AlertMessageDialog(this, "是否需要安全退出？",
					new SellResultFailConfirmListener(this), null);
			return;
		case R.id.submit_button:
			this.sessionExpired = true;
			UserSession.broadcastRootClosed7(this);
			return;
		// back_btn has no statement of its own, so it reaches broadcastRootClosed0 after the
		// switch; unknown ids return before that.
		case R.id.back_btn:
		}
		UserSession.broadcastRootClosed0(this);
	}

	protected void setupViews() {
		this.titleText.setText("卖出结果");
		this.userText.setText(UserSession.getTitledName());
		this.backButton.setImageResource(R.drawable.icon_home);
		this.messageText.setText(getIntent().getStringExtra("msg"));
	}

}
