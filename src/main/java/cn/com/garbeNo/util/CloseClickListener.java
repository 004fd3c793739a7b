/*
 * Click listener for the loading dialog's close button: it dismisses the owner's dialog and clears
 * the reference so that a later 333 message builds a new one.
 */
package cn.com.garbeNo.util;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final LoadingHandler handler;
	
	CloseClickListener(LoadingHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		if( handler.owner.dialog != null){
			handler.owner.dialog.dismiss();
			handler.owner.dialog = null;
		}
	}
}
