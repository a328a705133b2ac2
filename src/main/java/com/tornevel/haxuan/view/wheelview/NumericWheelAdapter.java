/*
 * A local name for the base numeric wheel adapter, passing minValue and maxValue through
 * unchanged.
 */
package com.tornevel.haxuan.view.wheelview;

import com.tornevel.base.adapter.NumericEagleWheelViewAdapter;

/**
 * The numbers from minValue to maxValue (both included) on a WheelView.
 */
public class NumericWheelAdapter extends NumericEagleWheelViewAdapter {
	public NumericWheelAdapter(int minValue, int maxValue) {
		super(minValue, maxValue);
	}
}
