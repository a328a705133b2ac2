/*
 * Builds a year-month-day string from the three wheels of the date picker screen, returns it to
 * the caller as the selectDate extra with result code 103, and closes the screen with a fade.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.view.View;

class DateConfirmClickListener implements View.OnClickListener {

	final DaterSelectActivity activity;

	DateConfirmClickListener(DaterSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String month = String.valueOf(activity.monthWheel.getCurrentItem() + 1);
		// Wheel indexes start at zero, so month index 2 becomes 3 and is padded to "03", while
		// index 10 gives "11" unpadded; the day follows the same rule.
		month = activity.monthWheel.getCurrentItem() + 1 > 9 ? String.valueOf(activity.monthWheel.getCurrentItem() + 1) : "0" + String.valueOf(activity.monthWheel.getCurrentItem() + 1);
		String day = String.valueOf(activity.monthWheel.getCurrentItem() + 1);
		day = activity.dayWheel.getCurrentItem() + 1 > 9 ? String.valueOf(activity.dayWheel.getCurrentItem() + 1) : "0"	+ String.valueOf(activity.dayWheel.getCurrentItem() + 1);

		// The year index is an offset from 1900, so index 124 gives 2024 and a full result reads
		// 2024-03-07.
		String date = activity.yearWheel.getCurrentItem() + 1900 + "-" + month + "-"
				+ day;
		Intent intent = new Intent();
		intent.putExtra("selectDate", date);
		// 期望返回码
		int resultCode = 103;
		activity.setResult(resultCode, intent);
		activity.finish(); 
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
