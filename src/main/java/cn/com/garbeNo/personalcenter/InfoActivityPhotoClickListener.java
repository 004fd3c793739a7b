/*
 * Forwards every click, with its view, to the owning info activity's dispatchClick; the listener
 * itself holds only the owner.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class InfoActivityPhotoClickListener
  implements View.OnClickListener
{
  final PersonalCenterInfoActivity_ owner;

  InfoActivityPhotoClickListener(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_)
  {
    owner = paramPersonalCenterInfoActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    owner.dispatchClick(paramView);
  }
}
