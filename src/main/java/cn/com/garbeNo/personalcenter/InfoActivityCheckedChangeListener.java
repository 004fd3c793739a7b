/*
 * Forwards each checked-state change, with the compound button and its new state, to the owning
 * info activity's dispatchCheckedChange; it keeps no state of its own.
 */
package cn.com.garbeNo.personalcenter;

import android.widget.CompoundButton;

class InfoActivityCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PersonalCenterInfoActivity_ owner;

  InfoActivityCheckedChangeListener(PersonalCenterInfoActivity_ paramPersonalCenterInfoActivity_)
  {
    owner = paramPersonalCenterInfoActivity_;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    owner.dispatchCheckedChange(paramCompoundButton, paramBoolean);
  }
}
