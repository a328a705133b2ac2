/*
 * One-method callback, so an anonymous class can implement it.
 */
package com.tornevel.base.listener;

/**
 * Told the new state when SlipButton is switched.
 */
public interface OnSwitchChangeListener {
	void onSwitchChanged(boolean checked);
}
