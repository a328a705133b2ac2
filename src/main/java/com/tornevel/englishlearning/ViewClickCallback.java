/*
 * Callback that receives the clicked view when a custom dialog's confirm button is pressed.
 */
package com.tornevel.englishlearning;

import android.view.View;

public interface ViewClickCallback {
	public void onViewClick(View v);
}
