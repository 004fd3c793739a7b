/*
 * Closes the hotline dialog and places the call at once with ACTION_CALL, which dials without a
 * confirmation step and needs the CALL_PHONE permission.
 */
package cn.com.garbeNo.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallHotlineClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;

	CallHotlineClickListener(HomeBaseActivity base) {
		activity = base;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.close();
		// 输入号码，点击呼叫后会直接拨号。
		 Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		// 开启Activity
		activity.startActivity(mIntent);
	}
}
