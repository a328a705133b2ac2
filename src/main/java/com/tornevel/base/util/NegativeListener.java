/*
 * Dismisses the dialog, then calls onConfirm on the negative Callback; UiUtils attaches it to the
 * two-button dialog's negative button.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

class NegativeListener implements DialogInterface.OnClickListener {
	private final Callback callback;

	NegativeListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
