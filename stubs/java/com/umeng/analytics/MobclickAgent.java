/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), with the four members the app
 * calls. The real SDK (com.umeng.umsdk:common) is served, but its classes fail the JVM's bytecode
 * verification under Robolectric ("Expecting a stackmap frame"), so the app can't run on it here.
 * It sends nothing anywhere; in debug mode it logs what would be reported.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void onResume(Context context) {
		report("resume", context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		report("pause", context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		report("event", eventId);
	}

	private static void report(String kind, String what) {
		if (debugMode) {
			Log.d("MobclickAgent", kind + " " + what);
		}
	}
}
