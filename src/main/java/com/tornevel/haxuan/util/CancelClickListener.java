/*
 * Negative-button handler that only dismisses the dialog and runs no callback.
 */
package com.tornevel.haxuan.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener() {
	}

	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
