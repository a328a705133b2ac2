/*
 * Turns the wheel position in PlayTimesSelectActivity into a play count kept in defaultSelection.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.haxuan.view.wheelview.WheelView;

/**
 * The wheel starts at 2 plays: item 0 means 2, item 3 means 5.
 */
class WheelChangeListener implements com.tornevel.haxuan.view.wheelview.WheelChangeListener {
	final PlayTimesSelectActivity activity;

	WheelChangeListener(PlayTimesSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Adds 2 to the wheel index: item 0 gives 2 plays, item 3 gives 5.
		activity.defaultSelection = newValue + 2;
	}
}
