/*
 * Dialog button that closes its dialog and does nothing else; the stored
 * RegisterSetinfoActivityNew is not used here.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivityNew activityNew;

	CancelDismissListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
