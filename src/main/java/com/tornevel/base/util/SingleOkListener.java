/*
 * Dismisses the clicked dialog, then runs the Callback; UiUtils uses it for the message dialog's
 * only button.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

class SingleOkListener implements DialogInterface.OnClickListener {
	private final Callback callback;

	SingleOkListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
