/*
 * Button handler that closes the dialog and does nothing else; UiHelper.showAlert uses it.
 */
package com.tornevel.haxuan.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	DismissListener() {
	}

	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
