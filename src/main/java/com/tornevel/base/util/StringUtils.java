/*
 * Joins a string list with a delimiter and splits a string into a list.
 */
package com.tornevel.base.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	public static String join(List<String> items, String delimiter) {
		if (items == null || TextUtils.isEmpty(delimiter)) {
			return null;
		}
		StringBuffer sb = new StringBuffer("");
		for (String item : items) {
			// The first-item test checks the buffer, so leading empty items add no delimiter: ["",
			// "a"] with "," gives "a".
			if (sb.toString().equals("")) {
				sb.append(item);
			} else {
				sb.append(delimiter + item);
			}
		}
		return sb.toString();
	}

	public static List<String> split(String s, String delimiter) {
		List<String> list = null;
		if (TextUtils.isEmpty(s) || TextUtils.isEmpty(delimiter)) {
			return list;
		}
		// The delimiter is a regex and trailing empty pieces are dropped: "a,b,," gives [a, b].
		String[] array = s.split(delimiter);
		if (array != null) {
			list = new ArrayList<String>();
			for (String item : array) {
				list.add(item);
			}
		} else {
			return null;
		}
		return list;
	}
}
