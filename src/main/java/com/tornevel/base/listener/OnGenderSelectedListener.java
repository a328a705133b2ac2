/*
 * One-method callback, so an anonymous class can implement it.
 */
package com.tornevel.base.listener;

/**
 * Told which side of CustomGenderSelectView was chosen: 1 left, 0 right.
 */
public interface OnGenderSelectedListener {
	void onGenderSelected(int index);
}
