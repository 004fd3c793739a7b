/*
 * Dial-button listener for the call confirmation: it closes the dialog, then opens the phone
 * dialer with the stored number filled in.
 */
package cn.com.garbeNo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.garbeNo.view.AlertMessageDialog;

class DialClickListener implements View.OnClickListener{
	private final String phoneNumber;
	private final AlertMessageDialog dialogView;
	private final Context context;
	
	DialClickListener(String phoneNumber,AlertMessageDialog dialogView,Context context) {
		this.phoneNumber = phoneNumber;
		this.dialogView =  dialogView;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		// Prefixing "tel:" makes a URI that ACTION_DIAL accepts, and ACTION_DIAL only fills in the
		// dialer, so the user still has to press call.
		String phone = "tel:"+phoneNumber;
        dialogView.close();
        Intent intent = new Intent();  
        intent.setAction(Intent.ACTION_DIAL);  
        intent.setData(Uri.parse(phone));  
        context.startActivity(intent); 
	}
}
