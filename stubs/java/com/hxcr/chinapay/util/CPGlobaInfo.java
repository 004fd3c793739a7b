/*
 * Stand-in for the ChinaPay bank-card payment plugin (com.hxcr.chinapay), a payment service that
 * can't be had here: it answers unpaid. Only the members the app calls.
 */
package com.hxcr.chinapay.util;

public class CPGlobaInfo {

	/** Forgets the last payment, as the plugin does once its answer has been read. */
	public static void init() {
		Utils.payResult = null;
	}
}
