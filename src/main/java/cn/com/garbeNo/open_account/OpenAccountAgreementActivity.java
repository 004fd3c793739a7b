/*
 * Shows the electronic agreement screen: initViews sets the title, hides the header and underlines
 * the three agreement links, and handleClick routes each tap to a call prompt, to closing the
 * screen, or to one of three agreement pages opened through ActivityNavigator.
 */
package cn.com.garbeNo.open_account;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.R;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.view.AlertMessageDialog;

public class OpenAccountAgreementActivity extends BaseActivity {

	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView subtitleView;
	protected ImageView logoView;
	protected RelativeLayout headerLayout;
	protected TextView agreementNameView;
	protected LinearLayout contentLayout;
	protected TextView agreementOneLink;
	protected TextView agreementTwoLink;
	protected TextView agreementThreeLink;
	
	protected void handleClick(View layout){
		switch(layout.getId()){
		case R.id.hotlineLayout:
			// The number is the text after the first colon of agreementNameView's text, so
			// "Hotline:12345" gives "12345", and "a:b:c" gives "b".
			String tel = agreementNameView.getText().toString().split(":")[1];
			AlertMessageDialog alert = new AlertMessageDialog(this);
			CallDialogHelper.showCallConfirm(alert, tel, this);
			return;
		
		case R.id.back_btn:
			finish();
			return;
		
		case R.id.agreementOneLink:
			ActivityNavigator.openElectronicTradeAgreement(activity);
			return;
			
		case R.id.agreementTwoLink:
			ActivityNavigator.openDirectTransferRules(activity);
			return;
			
		case R.id.agreementThreeLink:
			ActivityNavigator.openInvestorRightsNotice(activity);
			return;
		}
	}

	protected void initViews()
	{
		titleView.setText("电子协议");
		headerLayout.setVisibility(View.INVISIBLE);
		
		// setFlags replaces every paint flag with the underline flag alone, so anti-aliasing is
		// switched back on by the next call; each link repeats this pair.
		agreementOneLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线。
		agreementOneLink.getPaint().setAntiAlias(true);
		
		agreementTwoLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线。
		agreementTwoLink.getPaint().setAntiAlias(true);
		
		agreementThreeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线。
		agreementThreeLink.getPaint().setAntiAlias(true);
	
	}
}
