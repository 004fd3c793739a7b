/*
 * Click handler that closes the activity's confirmDialog whichever view fires it; the view
 * argument is never read.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

/**
 * Click listener made in PersonalCenterAddBankCardActivity
 *
 *
 */
class SecondClickListener implements View.OnClickListener {

	final PersonalCenterAddBankCardActivity outer;

	SecondClickListener(PersonalCenterAddBankCardActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onClick(View view) {
		this.outer.confirmDialog.close();
	}

}
