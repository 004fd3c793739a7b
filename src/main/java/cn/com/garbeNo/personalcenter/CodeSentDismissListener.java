/*
 * Closes the activity's confirm dialog when its button is tapped, as on the code-sent notice.
 */
package cn.com.garbeNo.personalcenter;

import android.view.View;

class CodeSentDismissListener implements View.OnClickListener {

	final PersonalCenterAddBankCardActivity outer;

	CodeSentDismissListener(PersonalCenterAddBankCardActivity outer) {
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		outer.confirmDialog.close();
	}
}
