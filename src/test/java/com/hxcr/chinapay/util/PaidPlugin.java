package com.hxcr.chinapay.util;

/**
 * For tests only: the ChinaPay plugin's answer as if the customer had paid. The plugin stand-in
 * itself always answers unpaid.
 */
public class PaidPlugin {

	public static void pay() {
		Utils.payResult = "<CpPay><respCode>0000</respCode><respDesc>支付成功</respDesc></CpPay>";
	}
}
