/*
 * Handles the confirm button of UiHelper's OK/cancel dialog by dismissing the dialog first and
 * only then invoking the callback.
 */
package com.tornevel.haxuan.util;

import android.content.DialogInterface;

class AlertPositiveListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	AlertPositiveListener(ConfirmCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		this.callback.onConfirm();
	}
}
