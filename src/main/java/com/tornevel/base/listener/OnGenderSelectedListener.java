package com.tornevel.base.listener;

/**
 * Told which side of CustomGenderSelectView was chosen: 0 left, 1 right.
 */
public interface OnGenderSelectedListener {
	void onGenderSelected(int index);
}
