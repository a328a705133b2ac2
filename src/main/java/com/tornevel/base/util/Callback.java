/*
 * Single-method callback that the dialog click listeners run after dismissing their dialog.
 */
package com.tornevel.base.util;

public interface Callback {
	void onConfirm();
}
