/*
 * Splits the raw string on semicolons and keeps the values of key={value} parts for resultStatus,
 * memo and result; the fields stay null until parseResult runs, and an empty raw string leaves
 * them null.
 */
package com.tornevel.starshop;

import android.text.TextUtils;

/**
 * Alipay's result string, "resultStatus={9000};memo={...};result={...}", taken apart.
 */
class PayResult {

	private final String raw;
	String resultStatus;
	String result;
	String memo;

	PayResult(String raw) {
		this.raw = raw;
	}

	void parseResult() {
		if (TextUtils.isEmpty(raw)) {
			return;
		}
		for (String part : raw.split(";")) {
			int start = part.indexOf("={");
			if (start < 0 || !part.endsWith("}")) {
				continue;
			}
			// The value is taken between "={" and the final brace, so "memo={ok}" gives key "memo"
			// and value "ok".
			String value = part.substring(start + 2, part.length() - 1);
			String key = part.substring(0, start);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("memo")) {
				memo = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	String getMessage() {
		return memo;
	}
}
