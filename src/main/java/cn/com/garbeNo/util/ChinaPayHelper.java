/*
 * Helpers for the ChinaPay library: one pulls the respCode value out of a result XML string, the
 * other starts the library's Initialize activity with an XML payload.
 */
package cn.com.garbeNo.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

public class ChinaPayHelper  {
	/**
	 * Returns the text between the first "<respCode>" and the first "</respCode>", so
	 * "<respCode>0000</respCode>" gives "0000". It returns null for empty input or a missing tag,
	 * and it runs CPGlobaInfo.init() on every call either way.
	 */
	public static String extractRespCode(String result) {
		String respCode = null;
		
		if (!TextUtils.isEmpty(result)) {
			Log.i("payResult",result);
			if (result.contains("<respCode>") && result.contains("</respCode>")) {
				int start = result.indexOf("<respCode>") + "<respCode>".length();
				int end = result.indexOf("</respCode>");
				respCode = result.substring(start,end);
			}
		}
		
		CPGlobaInfo.init();
		
		return respCode;
	}
	
	public static void startInitializeActivity(Context context,String xml) {
		// The library is given the app's package name before its activity starts.
		Utils.setPackageName(context.getPackageName());
		
		Intent it = new Intent(context,Initialize.class);
		it.putExtra("xml", xml);
		context.startActivity(it);
	}
}
