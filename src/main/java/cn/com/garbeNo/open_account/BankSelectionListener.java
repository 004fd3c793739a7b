/*
 * Reacts to a bank being picked in a list: shows that bank's icon in the host's footer image,
 * adopts its verifyType as openType, then shows or hides the verify-code row.
 */
package cn.com.garbeNo.open_account;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.com.garbeNo.util.CommonUtils;

class BankSelectionListener implements AdapterView.OnItemSelectedListener {
	final OpenAccountActivity host;

	BankSelectionListener(OpenAccountActivity host) {
		this.host = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		CommonUtils.setBankIcon(
				this.host.bankList.get(position).bankserial,
				this.host.footerImage);
		// An empty verifyType keeps the previous openType, so the earlier choice carries over.
		if (!TextUtils.isEmpty(this.host.bankList.get(position).verifyType)) {
			this.host.openType = this.host.bankList.get(position).verifyType;
		}
		// Only openType "3" hides the verify-code layout and image; any other value, including
		// null, shows both.
		if (!"3".equals(this.host.openType)) {
			this.host.verifyCodeLayout.setVisibility(View.VISIBLE);
			this.host.verifyCodeImage.setVisibility(View.VISIBLE);
		} else {
			this.host.verifyCodeLayout.setVisibility(View.GONE);
			this.host.verifyCodeImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
