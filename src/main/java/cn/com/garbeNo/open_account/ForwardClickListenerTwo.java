/*
 * Click listener that closes the host's resultDialog on every click, whichever view was clicked.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class ForwardClickListenerTwo implements View.OnClickListener {
	final OpenAccountActivity host;

	ForwardClickListenerTwo(OpenAccountActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		this.host.resultDialog.close();
	}
}
