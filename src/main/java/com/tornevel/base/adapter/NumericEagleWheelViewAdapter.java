/*
 * Gives a wheel the integers of a closed range, computed from the index on demand rather than
 * stored; without a format each is a plain decimal.
 */
package com.tornevel.base.adapter;

import com.tornevel.base.wheel.WheelAdapter;

/**
 * The numbers from minValue to maxValue (both included), each written with format.
 */
public class NumericEagleWheelViewAdapter implements WheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericEagleWheelViewAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericEagleWheelViewAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		// Both ends count: 1 to 12 gives 12 - 1 + 1 = 12 items. maxValue must not be below
		// minValue, or the count is zero or less.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		// With format "%02d", index 0 over a range from 5 gives "05".
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getMaximumLength() {
		// Only the two ends are measured; for plain decimals the widest number is always one of
		// them. Example: 0 to 59 with "%02d" gives max(2, 2) = 2. Needs at least one item, since
		// getItem returns null outside the range.
		return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
	}
}
