/*
 * Click handler that closes the activity's confirmDialog; the clicked view is ignored, so any view
 * it is attached to dismisses it.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * Click listener made in PersonalCenterAddBankCardActivity
 *
 *
 */
class OuterClickListener implements View.OnClickListener {

	final PersonalCenterAddBankCardActivity outer;

	OuterClickListener(PersonalCenterAddBankCardActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onClick(View view) {
		this.outer.confirmDialog.close();
	}

}
