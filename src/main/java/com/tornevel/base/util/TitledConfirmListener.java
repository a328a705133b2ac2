/*
 * Dismisses the clicked dialog, then runs the Callback; UiUtils uses it for the titled dialog's
 * single button.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

class TitledConfirmListener implements DialogInterface.OnClickListener {
	private final Callback callback;

	TitledConfirmListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onConfirm();
	}
}
