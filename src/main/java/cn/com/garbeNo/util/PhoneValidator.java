package cn.com.garbeNo.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks contact details typed by the user: mainland mobile numbers (11 digits starting with 1
 * and 3-9) and e-mail addresses. Callers use it under several names; the short forms delegate to
 * isMobileNumber and isEmail.
 */
public class PhoneValidator {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * True for an 11-digit mobile number, surrounding spaces ignored.
	 */
	public static boolean isMobileNumber(String text) {
		return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
	}

	/**
	 * True for an address of the form name@domain.tld, surrounding spaces ignored.
	 */
	public static boolean isEmail(String text) {
		return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean a(String text) {
		return isMobileNumber(text);
	}

	public static boolean isValidMobile(String text) {
		return isMobileNumber(text);
	}

	public static boolean isValidPhone(String text) {
		return isMobileNumber(text);
	}

	public static boolean isValidEmail(String text) {
		return isEmail(text);
	}
}
