package com.tornevel.base.wheel;

import com.tornevel.base.view.EagleWheelView;

/**
 * Told when a wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(EagleWheelView wheel);

	void onScrollingFinished(EagleWheelView wheel);
}
