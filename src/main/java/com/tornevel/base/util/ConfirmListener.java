/*
 * Dismisses the clicked dialog, then runs the Callback; UiUtils attaches it to the confirm-cancel
 * dialog's confirm button.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
	private final Callback callback;

	ConfirmListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
