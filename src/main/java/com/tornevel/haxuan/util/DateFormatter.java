/*
 * Formats millisecond timestamps into date and time strings in the device's default time zone and
 * locale, building a fresh formatter on every call.
 */
package com.tornevel.haxuan.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	public static String formatDateChinese(long timestamp) {
		Date date = new Date(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(date);
	}
	
	public static String formatDate(long timestamp, String format) {
		Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
	}
	
	public static boolean isToday(long timestamp) {
		Date date = new Date(timestamp);
		Date now = new Date();
		String today = DateFormat.format("yyyy-MM-dd", now).toString();
		String day =  DateFormat.format("yyyy-MM-dd", date).toString();
		// It compares calendar-day strings, so any time on the same local date counts as today.
		return date != null && today.equals(day);
	}
	
	public static int getDayOfMonth(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("d");
		return Integer.parseInt(sdf.format(new Date(timestamp)));
	}
	
	public static String formatTime(long timestamp) {
		// hh is the 12-hour clock with no AM/PM marker, so 14:05 becomes "02:05".
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
		return sdf.format(new Date(timestamp));
	}
	
}
