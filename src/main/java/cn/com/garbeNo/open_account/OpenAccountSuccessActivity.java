/*
 * Shows the result screen after an account is opened. initViews logs an analytics event, sets the
 * title, hides the header and swaps the back icon for a home icon. handleClick and onBackPressed
 * decide how the flow ends.
 */
package cn.com.garbeNo.open_account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.UserSession;

import com.umeng.analytics.MobclickAgent;

public class OpenAccountSuccessActivity extends BaseActivity
{

	protected ImageButton backButton;

	protected TextView titleView;

	protected TextView subtitleView;

	protected ImageView logoView;

	protected RelativeLayout headerLayout;

	protected ImageView statusIcon;

	protected TextView statusText;

	protected Button doneButton;

	protected void initViews()
	{
		MobclickAgent.onEvent(this, "event_open_account_success");
		titleView.setText("\u5F00\u6237");
		headerLayout.setVisibility(View.INVISIBLE);
		backButton.setImageResource(R.drawable.icon_home);
	}

	protected void handleClick(View view)
	{
		switch (view.getId())
		{
			case R.id.open_account_step3_done_button:
				// The done button broadcasts root_closed_activity with id 2, closes this screen
				// and opens login.
				Intent intent = new Intent("root_closed_activity");
				intent.putExtra("root_closed_activity_id", 2);
				sendBroadcast(intent);
				finish();
				ActivityNavigator.openLogin(this);
				break;

			case R.id.back_btn:
				// The back button only calls broadcastRootClosed0 and does not finish this screen
				// itself, unlike onBackPressed.
				UserSession.broadcastRootClosed0(this);
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		finish();
		UserSession.broadcastRootClosed0(this);
	}
}
