/*
 * Resets the day wheel's range when the year wheel changes, since February's length depends on the
 * year; other months get 31 or 30 days, as in the month listener.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.view.wheelview.NumericWheelAdapter;
import com.tornevel.haxuan.view.wheelview.WheelChangeListener;
import com.tornevel.haxuan.view.wheelview.WheelView;

import java.util.List;

class YearChangeListener implements WheelChangeListener {
	final DaterSelectActivity activity;
	private final List days31;
	private final List days30;

	YearChangeListener(DaterSelectActivity activity, List days31, List days30) {
		this.activity = activity;
		this.days31 = days31;
		this.days30 = days30;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the new year index, so it is used directly instead of reading the year
		// wheel; index 96 gives 1996, a leap year with 29 February days.
		int yearNum = newValue + 1900;
		int month = activity.monthWheel.getCurrentItem() + 1;
		if (days31.contains(String.valueOf(month))) {
			activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (days30.contains(String.valueOf(month))) {
			activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			if ((yearNum % 4 == 0 && yearNum % 100 != 0) || (yearNum % 400 == 0)) {
				activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				activity.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
	}
}
