/*
 * Dismisses the clicked dialog, then runs its Callback; UiUtils uses it for the two-button
 * dialog's positive button.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

class DualPositiveListener implements DialogInterface.OnClickListener {
	private final Callback callback;

	DualPositiveListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
