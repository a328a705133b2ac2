/*
 * A wheel picker on EagleWheelView that sets its own text size and adds addChangingListener, which
 * registers the listener exactly as addChangedListener does.
 */
package com.tornevel.haxuan.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.tornevel.base.view.EagleWheelView;

/**
 * The wheel of the pickers (play times, date): an EagleWheelView with a readable text size, whose
 * change listeners are told with this view.
 */
public class WheelView extends EagleWheelView {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The inherited textSize is in pixels, so 20 sp is converted with the display metrics: at
		// a scaled density of 3.0 it becomes 60.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
				context.getResources().getDisplayMetrics());
	}

	public void addChangingListener(WheelChangeListener listener) {
		addChangedListener(listener);
	}
}
