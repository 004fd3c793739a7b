/*
 * Forwards each checked-state change, with the button and its new state, to onAgreementChanged on
 * the SaveActivity_ given at construction.
 */
package cn.com.garbeNo.save;

import android.widget.CompoundButton;

class SaveCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	final SaveActivity_ activity;
	
	SaveCheckedChangeListener(SaveActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final CompoundButton button, boolean flag) {
		activity.onAgreementChanged(button, flag);
	}
}
