/*
 * Mutable static request settings; baseUrl is fixed when the class loads, taking the QA address
 * when AppUtils.isQaMode is true.
 */
package com.lantemex;

public final class Config {

	public static String channel = "b";
	public static String protocol = "s";
	public static String token = "";
	public static String version = "1.0";
	public static String baseUrl = AppUtils.isQaMode() ? "http://qa.service.example:3000" : "http://service.example";
	public static String extra = "";
	public static int widthCode;

	public static int heightCode;
}
