/*
 * Reads and writes the saved account name and the remember-account flag in SharedPreferences. Each
 * put commits at once and synchronously. getBoolean defaults to true and getString to "" when the
 * key is absent, so isSaveAccount is true before anything has been saved.
 */
package cn.com.garbeNo.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrefsUtil {

	public static void saveAccount(Editor editor, String account) {
		putString(editor, "account", account);
	}

	public static void putString(Editor editor, String key, String value) {
		editor.putString(key, value).commit();
	}

	public static void putBoolean(Editor editor, String key, boolean value) {
		editor.putBoolean(key, value).commit();
	}

	public static void saveSaveAccount(Editor editor, boolean isSaveAccount) {
		putBoolean(editor, "isSaveAccount", isSaveAccount);
	}

	public static boolean isSaveAccount(SharedPreferences prefs) {
		return getBoolean(prefs, "isSaveAccount");
	}

	public static boolean getBoolean(SharedPreferences prefs, String key) {
		return prefs.getBoolean(key, true);
	}
	
	public static String getAccount(SharedPreferences prefs) {
		return getString(prefs, "account");
	}

	public static String getString(SharedPreferences prefs, String key) {
		return prefs.getString(key, "");
	}
}
