/*
 * Confirm handler for the owner's dialog that closes the dialog, then logs the user out through
 * UserSession with the owning activity as context.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.UserSession;

class FooterConfirmClickListener
  implements View.OnClickListener
{
  final PersonalCenterBaseActivity owner;

  FooterConfirmClickListener(PersonalCenterBaseActivity paramPersonalCenterBaseActivity)
  {
    owner = paramPersonalCenterBaseActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    owner.dialog.close();
    UserSession.logout(owner);
  }
}
