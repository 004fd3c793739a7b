/*
 * Shared base for personal-center screens that routes clicks by view id to navigation, to login or
 * logout confirmation, and to a hotline call prompt. It also sets the screen title and refreshes
 * the login header on resume. Nothing here assigns the protected view fields, so loginText,
 * loginIcon, accountText and titleText must be bound before dispatchClick, initTitle or onResume
 * reads them.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.com.garbeNo.R;
import cn.com.garbeNo.BaseActivity;
import cn.com.garbeNo.util.ActivityNavigator;
import cn.com.garbeNo.util.CallDialogHelper;
import cn.com.garbeNo.util.CommonUtils;
import cn.com.garbeNo.util.UserSession;
import cn.com.garbeNo.view.AlertMessageDialog;

public class PersonalCenterBaseActivity extends BaseActivity
{
  /**
   * Set only by the logout branch of dispatchClick, and it keeps the most recently built
   * confirmation dialog.
   */
  protected AlertMessageDialog dialog;
  protected ImageButton backButton;
  protected TextView titleText;
  protected TextView loginText;
  protected ImageView loginIcon;
  protected RelativeLayout headerLayout;
  protected TextView accountText;
  protected LinearLayout menuLayout;
  protected RelativeLayout menuRowOne;
  protected RelativeLayout menuRowTwo;
  protected RelativeLayout menuRowThree;
  protected RelativeLayout menuRowFour;
  protected RelativeLayout menuRowFive;

  protected void dispatchClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.back_btn:
      finish();
      break;
    case R.id.login_layout:
      // The login text is compared against the login label. If it matches, the user is sent to log
      // in; any other text is treated as logged in and a logout confirmation dialog is built.
      if ("登录".equals(this.loginText.getText()))
      {
        UserSession.startLoginActivity(this, true);
      }
      else
      {
        this.dialog = new AlertMessageDialog(this, "是否需要安全退出？", new FooterConfirmClickListener(this), null);
      }
      break;
    case R.id.personal_center_menu_row_one:
      ActivityNavigator.openMyBankCards(this);
      break;
    case R.id.personal_center_menu_row_two:
      ActivityNavigator.openPersonalInfo(this);
      break;
    case R.id.personal_center_menu_row_three:
      ActivityNavigator.openPasswordManage(this);
      break;
    case R.id.personal_center_menu_row_four:
      ActivityNavigator.openRiskAssessment(this);
      break;
    case R.id.personal_center_menu_row_five:
      ActivityNavigator.openPersonalCenterSettings(this);
      break;
    case R.id.hotlineLayout:
      // Expects at least one colon in the account text, and the second piece becomes the number.
      // For example, "Tel:123" gives "123", and "a:b:c" gives "b".
      String[] arrayOfString = this.accountText.getText().toString().split(":");
      String str = arrayOfString[1];
      CallDialogHelper.showCallConfirm(new AlertMessageDialog(this), str, this);
      break;
    }
  }

  protected void initTitle()
  {
    // Records an analytics event each time the title is set up.
    MobclickAgent.onEvent(this, "event_personal_center");
    this.titleText.setText("个人中心");
  }

  @Override
  protected void onResume()
  {
    // Refreshes the login text and icon before the base resume logic runs.
    CommonUtils.updateLoginView(this.loginText, this.loginIcon);
    super.onResume();
  }
}
