/*
 * Lets listeners take this package's WheelView: the default method casts the base EagleWheelView
 * and forwards the call to the typed onChanged.
 */
package com.tornevel.haxuan.view.wheelview;

import com.tornevel.base.view.EagleWheelView;
import com.tornevel.base.wheel.OnWheelChangedListener;

/**
 * Told when the current item of a WheelView changes.
 */
public interface WheelChangeListener extends OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);

	@Override
	default void onChanged(EagleWheelView wheel, int oldValue, int newValue) {
		// Throws ClassCastException if a wheel that is not a WheelView reports a change.
		onChanged((WheelView) wheel, oldValue, newValue);
	}
}
