/*
 * Wraps a ClickCallback as the cancel button's View.OnClickListener; onClick only forwards the
 * view, so closing the dialog is up to the callback.
 */
package com.tornevel.starshop;

import android.view.View;

/**
 * Passes a cancel-button click to the caller's callback without dismissing the dialog.
 */
class CancelClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;
	private final ClickCallback callback;
	
	CancelClickListener(CustomAlertDialog dialog, ClickCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onClick(v);
	}
}
