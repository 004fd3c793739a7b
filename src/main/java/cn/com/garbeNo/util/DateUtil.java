/*
 * Date helpers. The static methods build compact yyyyMMdd strings for today or for some months
 * back, turn yyyy-MM-dd text into a Chinese month-day form, and stamp the current time. An
 * instance captures the calendar once when it is constructed and reads the year, month and day
 * from that snapshot.
 */
package cn.com.garbeNo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	private Calendar calendar;
	
	/**
	 * Calendar.add moves the day down to fit a shorter target month, so going back from a 31st
	 * into a 30-day month lands on the 30th. Month and day are zero-padded, so a four-digit year
	 * always gives 8 digits.
	 */
	public static String getDateMonthsAgo(int monthsAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -monthsAgo);
		String year = calendar.get(Calendar.YEAR) + "";
		String month = "" + (calendar.get(Calendar.MONTH) + 1);
		if ((calendar.get(Calendar.MONTH) + 1) < 10) {
			month = "0" + month;
		}
		String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
		if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
			day = "0" + day;
		}
		return year + month + day;
	}
	
	/**
	 * Parses "yyyy-MM-dd" and returns "MM月dd日". The catch rethrows, so bad input raises
	 * ParseException and the original text is never returned.
	 */
	public static String formatChineseDate(String date) throws ParseException {
		String ret = date;
		
		SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat f2 = new SimpleDateFormat("MM月dd日");
		try {
			ret = f2.format(f1.parse(date));
		} catch (ParseException e) {
			throw e;
		}
		
		return ret;
	}
	
	public static String getTodayDate() {
		Calendar calendar = Calendar.getInstance();
		String year = calendar.get(Calendar.YEAR) + "";
		String month = (calendar.get(Calendar.MONTH) + 1) + "";

		if ((calendar.get(Calendar.MONTH) + 1) < 10) {
			month = "0" + month;
		}
		String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
		if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
			day = "0" + day;
		}
		return year + month + day;
	}

	/**
	 * Minutes precision on a 24-hour clock.
	 */
	public static String getCurrentDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date dt = new Date(System.currentTimeMillis());
		return sdf.format(dt);
	}

	/**
	 * The instance getters read the calendar captured here, so they keep returning the
	 * construction moment however long the object lives.
	 */
	public DateUtil() {
		calendar = Calendar.getInstance();
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Calendar.MONTH counts from 0, so 1 is added to return 1 to 12.
	 */
	public int getMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * Works on its argument, not on the stored calendar, and returns 1 when the text does not
	 * parse as yyyy-MM-dd.
	 */
	public int getDayOfMonth(String date) {
		int ret = 1;
		try {
			Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			ret = c.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
