/*
 * Positive-button handler for the confirm dialog in UiHelper: it closes the dialog, then runs the
 * supplied callback.
 */
package com.tornevel.haxuan.util;

import android.content.DialogInterface;

class AlertConfirmListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	AlertConfirmListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		this.callback.onConfirm();
	}
}
