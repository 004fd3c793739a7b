/*
 * Closes the owner's input dialog, first hiding the soft keyboard for that dialog while it is
 * still showing, then dismissing it.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

import cn.com.garbeNo.util.CommonUtils;

class DialogDismissClickListener implements
		View.OnClickListener {

	final PersonalInfoActivity owner;

	DialogDismissClickListener(PersonalInfoActivity paramPersonalInfoActivity) {
		owner = paramPersonalInfoActivity;
	}

	@Override
	public void onClick(View paramView) {
		CommonUtils.hideKeyboard(owner.activity, owner.dialog);
		owner.dialog.dismiss();
	}
}
