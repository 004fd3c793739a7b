/*
 * Logging entry points with empty bodies, so every call is discarded.
 */
package cn.com.garbeNo.util;

public class Logger {
	public static void logInfo(String TAG, String content) {
	}

	public static void logDebug(String TAG, String content) {
	}
}
