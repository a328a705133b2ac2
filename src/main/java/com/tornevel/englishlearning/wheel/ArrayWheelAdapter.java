/*
 * Presents an array to a wheel as strings made by toString, and carries a current index that is -1
 * unless one is given.
 */
package com.tornevel.englishlearning.wheel;

import com.tornevel.base.wheel.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter {

	private T items[];
	private int currentIndex;

	public ArrayWheelAdapter(T items[]) {
		this(items, -1);
	}

	public ArrayWheelAdapter(T items[], int currentIndex) {
		this.items = items;
		this.currentIndex = currentIndex;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		// An index outside the array yields null instead of throwing.
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getMaximumLength() {
		// 0: the wheel measures the items it shows.
		return 0;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
}
