/*
 * Stand-in for the ChinaPay bank-card payment plugin (com.hxcr.chinapay), a payment service that
 * can't be had here: it answers unpaid. Only the members the app calls.
 */
package com.hxcr.chinapay.util;

public class Utils {

	static String packageName;
	/** The plugin's answer to the last payment; the stand-in never reports respCode 0000. */
	static String payResult;

	public static void setPackageName(String name) {
		packageName = name;
	}

	/** Called by the stand-in's Initialize: the order is left unpaid. */
	public static void answerUnpaid(String orderXml) {
		payResult = "<CpPay><respCode>9999</respCode><respDesc>未支付</respDesc></CpPay>";
	}

	public static String getPayResult() {
		return payResult;
	}
}
