/*
 * The pattern "MM.dd" leaves out the year and pads month and day to two digits each, as in 03.05.
 */
package com.tornevel.base.util;

import com.tornevel.haxuan.util.DateFormatter;

/**
 * Dates of the event pages, as month.day (like the event list).
 */
public class DateUtil {
	public static String formatDate(long timestamp) {
		return DateFormatter.formatDate(timestamp, "MM.dd");
	}
}
