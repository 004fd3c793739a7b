/*
 * Click listener that closes the host's resultDialog on every click, regardless of which view was
 * clicked.
 */
package cn.com.garbeNo.open_account;

import android.view.View;

class ForwardClickListenerThree implements View.OnClickListener {
	final OpenAccountActivity host;

	ForwardClickListenerThree(OpenAccountActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		this.host.resultDialog.close();
	}
}
