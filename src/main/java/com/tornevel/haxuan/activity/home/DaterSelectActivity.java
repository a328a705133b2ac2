/*
 * Builds three wheels for a date up to the current year and starts them on today. The month
 * listener gets the 31- and 30-day months as text lists and is called once by hand with today's
 * month before the day wheel is set; the year listener gets the same lists, and the confirm button
 * is handled by DateConfirmClickListener.
 */
package com.tornevel.haxuan.activity.home;

import android.os.Bundle;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.view.wheelview.NumericWheelAdapter;
import com.tornevel.haxuan.view.wheelview.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择: year (from 1900), month and day wheels; the day wheel follows the month and leap years.
 */
public class DaterSelectActivity extends BaseActivity {
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dater_select);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		monthWheel = (WheelView) findViewById(R.id.month_wheel);
		dayWheel = (WheelView) findViewById(R.id.day_wheel);
		List<String> days31 = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
		List<String> days30 = Arrays.asList("4", "6", "9", "11");
		Calendar today = Calendar.getInstance();
		yearWheel.setAdapter(new NumericWheelAdapter(1900, today.get(Calendar.YEAR)));
		// The wheel index is the year minus 1900, so the current year is the last item.
		yearWheel.setCurrentItem(today.get(Calendar.YEAR) - 1900);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		// Calendar.MONTH counts from 0, which is also the index of month 1 on a wheel of 1 to 12.
		monthWheel.setCurrentItem(today.get(Calendar.MONTH));
		MonthChangeListener monthListener = new MonthChangeListener(this, days31, days30);
		// Called before any listener is attached, with today's month index as the new value.
		monthListener.onChanged(monthWheel, 0, today.get(Calendar.MONTH));
		// Day indexes start at 0 for day 1, so the 15th is index 14.
		dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
		// Listeners are added only after the starting items are set, so setting those items fires
		// none of them.
		yearWheel.addChangingListener(new YearChangeListener(this, days31, days30));
		monthWheel.addChangingListener(monthListener);
		findViewById(R.id.confirm_button).setOnClickListener(new DateConfirmClickListener(this));
	}
}
