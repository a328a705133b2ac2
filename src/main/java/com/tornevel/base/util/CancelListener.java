/*
 * Ignores which button was pressed; any click that reaches it closes the dialog and does nothing
 * else.
 */
package com.tornevel.base.util;

import android.content.DialogInterface;

/**
 * Cancel button of the confirm/cancel dialog; only dismisses.
 */
class CancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
