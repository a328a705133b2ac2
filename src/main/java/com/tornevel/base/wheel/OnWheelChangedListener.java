package com.tornevel.base.wheel;

import com.tornevel.base.view.EagleWheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(EagleWheelView wheel, int oldValue, int newValue);
}
