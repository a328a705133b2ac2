/*
 * Sends a click on the dialog's confirm button to the caller's callback with the clicked view.
 */
package com.tornevel.starshop;

import android.view.View;

class SureClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;
	private final ClickCallback callback;
	
	SureClickListener(CustomAlertDialog dialog, ClickCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// This only forwards the click, so the dialog stays open unless the callback closes it.
		callback.onClick(v);
	}
}
