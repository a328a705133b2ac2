package com.tornevel.base.wheel;

/**
 * The items of an EagleWheelView.
 */
public interface WheelAdapter {
	int getItemsCount();

	String getItem(int index);

	/** The longest item's length in characters, or 0 to measure the shown items. */
	int getMaximumLength();
}
